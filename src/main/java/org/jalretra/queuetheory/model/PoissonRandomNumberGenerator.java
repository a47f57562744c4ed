/*
 * Wraps a seeded java.util.Random: generatePoisson turns uniform draws into exponential
 * inter-arrival times, and initialize reseeds so the same sequence replays.
 */
package org.jalretra.queuetheory.model;

import java.util.Random;

import org.jalretra.besp.model.fmfw.RandomNumberGenerator;

/**
 * ポアソン到着の間隔（指数分布）を発生させる乱数発生器。
 *
 */
public class PoissonRandomNumberGenerator implements RandomNumberGenerator {
	private String name;
	private long seed;
	private Random random;

	/** デフォルトの乱数発生器名 */
	public static final String NAME = "PoissonRandomNumberGenerator";

	/**
	 * 名前とシード値を指定して、乱数発生器を構築する。
	 *
	 * @param name 乱数発生器名
	 * @param seed 乱数のシード値
	 */
	public PoissonRandomNumberGenerator(String name, long seed) {
		this.name = name;
		this.seed = seed;
		this.random = new Random(this.seed);
	}

	/**
	 * ポアソン到着の間隔となる指数分布の乱数を得る。
	 *
	 * @param average 平均値
	 * @return 平均averageの指数分布に従う乱数
	 */
	public double generatePoisson(double average) {
		// Inverse transform: u in [0,1) gives -average·ln(u). For average 1.5 and u 0.5, 1.5×0.693
		// ≈ 1.04.
		return -average * Math.log(random.nextDouble());
	}

	/**
	 * 名前を取り出す。
	 */
	public String getName() {
		return this.name;
	}

	/**
	 * シード値で乱数列を初期化し直す。
	 */
	public void initialize() {
		this.random = new Random(this.seed);
	}

	/**
	 * 0から1の範囲の乱数を得る
	 */
	public double generate() {
		return this.random.nextDouble();
	}

	/**
	 * 0以上maxValue未満の整数の乱数を得る
	 * @param maxValue 発生させる範囲の上限を指定
	 */
	public int generate(int maxValue) {
		double value = this.random.nextDouble();
		// Truncation: maxValue 10, value 0.57 gives 5.
		return (int)(maxValue * value);
	}
}
