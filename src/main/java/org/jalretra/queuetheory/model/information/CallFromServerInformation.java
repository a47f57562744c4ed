package org.jalretra.queuetheory.model.information;

import org.jalretra.besp.model.fmfw.Information;

/**
 * サーバーから呼ばれたという情報です。
 *
 */

public class CallFromServerInformation implements Information {
	
}
