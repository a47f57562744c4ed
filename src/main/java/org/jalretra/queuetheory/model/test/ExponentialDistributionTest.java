/*
 * Draws 1000 exponential samples with mean 1.5 from a fixed-seed generator and totals them. It
 * also totals the samples rounded to integers with offsets 0.5 and 0.52, then prints each total
 * and its average per sample.
 */
package org.jalretra.queuetheory.model.test;

import org.jalretra.besp.model.fmfw.DefaultRandomNumberGenerator;
import org.jalretra.besp.model.fmfw.RandomNumberGenerator;

public class ExponentialDistributionTest {
    public static void main(String[] args) {
        // The fixed seed makes every run produce the same sample sequence and output.
        RandomNumberGenerator random = new DefaultRandomNumberGenerator("TEST", 786487);
        int num = 1000;
        double ratio0 = 0.5;
        double ratio1 = 0.52;
        double original = 0;
        int simu0 = 0;
        int simu1 = 0;
        double r;
        for (int i = 0; i < num; i++) {
            // exponentially distributed sample with mean 1.5
            r = -1.5 * Math.log(random.generate());
            original += r;
            // Adding the offset before the int cast makes it round: with 0.5, r=1.49 gives 1.99
            // and adds 1, while r=1.5 gives 2.0 and adds 2.
            if (!(r + ratio0 < 0)) simu0 += (int) (r + ratio0);
            // The 0.52 offset moves the rounding boundary down, so r=1.48 already yields 2.
            if (!(r + ratio1 < 0)) simu1 += (int) (r + ratio1);
        }
        System.out.println("--- " + num + "人が到着するまでにかかる時間 ---");
        System.out.println("指数分布の場合\t\t\t : "
                + original + " 平均 : " + original / num);
        System.out.println("まるめた指数分布１の場合 : "
                + simu0 + " 平均 : " + (double) simu0 / num);
        System.out.println("まるめた指数分布２の場合 : "
                + simu1 + " 平均 : " + (double) simu1 / num);
        System.out.println("");
        System.out.println("まるめた指数分布１を作成するために用いた係数は" + ratio0);
        System.out.println("まるめた指数分布２を作成するために用いた係数は" + ratio1);
        System.out.println("--- End ---");
    }
}
