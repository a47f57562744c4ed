/*
 * Holds one passenger's ticket state: a seat-class string fixed at construction and a checked flag
 * that starts false and is only ever set to true by check(), so once set it stays set.
 * AirportQueueDataGetter uses the flag to tell passengers heading to a counter from those heading
 * to the gate, and checkSeatClass to split the first group by class.
 */
package org.jalretra.queuetheory.model.information;

import org.jalretra.besp.model.fmfw.Information;

/**
 * 搭乗券に関する情報の入れ物を表すクラスです。
 * 乗客の心、と捉えることができるかもしれません。
 * 搭乗券に対しては”どの搭乗クラスのチケットか”と手続きの完了の情報しか持ってません。
 *
 */
public class BoardingTicketInformation implements Information {
	// 搭乗クラスの定数です
	public static final String CLASS_First = "First class";
	public static final String CLASS_Bussiness = "Bussiness class";
	public static final String CLASS_Economy = "Economy class";
	
	// 搭乗クラス名を保持します。
	private String seatClass = null;
	// チェックインカウンターでの手続きが完了したかを表すフラグです。
	private boolean isChecked = false;
	
	
	/**
	 * 対応する乗客に対する搭乗券の情報を生成し
	 * その情報の入れ物を返します。
	 */
	public BoardingTicketInformation(String newSeatClass) {
		seatClass = newSeatClass;
	}

	/**
	 * 引数の搭乗クラス名が対応する乗客の搭乗クラス名と一致するかを返します。
	 */
	public boolean checkSeatClass(String checkedSeatClass) {
		return seatClass.equals(checkedSeatClass);
	}
	
	/**
	 * 対応する乗客がチェックインカウンターでの手続きを済ませたとき、
	 * その情報に手続きが済んでいることを登録します。
	 *
	 */
	public void check() {
		isChecked = true;
	}
	
	/**
	 * 対応する乗客がチェックインカウンターでの手続きを済ませた済みか、
	 * あるいは手続きを済ませてないかの情報を返します。
	 */
	public boolean isChecked() {
		return isChecked;
	}
	
	/**
	 * 対応する乗客の搭乗クラス名を返します。
	 */
	public String getSeatClass() {
		return seatClass;
	}
	
	
}
