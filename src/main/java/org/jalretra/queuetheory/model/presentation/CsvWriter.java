/*
 * Appends one comma-separated line of five integers to AirportQueue.csv in the working directory;
 * writeAveragePrice(3, 0, 1, 5, 2) writes 3,0,1,5,2.
 */
package org.jalretra.queuetheory.model.presentation;

import java.io.FileOutputStream;
import java.io.PrintStream;

/**
 * モデルの状態をファイルに書き出すクラスです。
 * 
 * 
 */

public class CsvWriter {
	
	private PrintStream stream = null;
	
	
	public void writeAveragePrice(
		int infoQ,
		int firstQ,
		int businessQ,
		int economyQ,
		int secQ) {
		write("AirportQueue.csv", infoQ + "," + firstQ + "," + businessQ + "," + economyQ + "," + secQ);
	}
	
	private void write(String title, String string) {
		try {
			// Reopened in append mode and closed on every call; failures are printed, not thrown.
			stream = new PrintStream(new FileOutputStream(title, true)); //true:append mode
			stream.println(string);
			stream.close();
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
