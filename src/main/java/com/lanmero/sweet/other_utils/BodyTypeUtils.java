/*
 * Picks one body-type result from a list of answered questions. getFinalBodyType has each
 * body-type class score the list and keeps the balanced score apart. It stores the other eight
 * scores in a static array and sorts it so the highest is last. It checks that top score against a
 * threshold chosen by the balanced score, then returns the matching object by comparing the top
 * score back to each saved field. All scores live in static fields, so each call replaces the
 * previous call's values.
 */
package com.lanmero.sweet.other_utils;

import android.util.Log;

import com.lanmero.sweet.model.Question;
import com.lanmero.sweet.model.bodyType.BodyType;
import com.lanmero.sweet.model.bodyType.PingheBody;
import com.lanmero.sweet.model.bodyType.QixuBody;
import com.lanmero.sweet.model.bodyType.QiyuBody;
import com.lanmero.sweet.model.bodyType.ShireManBody;
import com.lanmero.sweet.model.bodyType.ShireWomBody;
import com.lanmero.sweet.model.bodyType.TanshiBody;
import com.lanmero.sweet.model.bodyType.TebingBody;
import com.lanmero.sweet.model.bodyType.XueyuBody;
import com.lanmero.sweet.model.bodyType.YangxuBody;
import com.lanmero.sweet.model.bodyType.YinxuBody;

import java.util.Arrays;
import java.util.List;

public class BodyTypeUtils {
    private static double pingheScore;
    private static double qixuScore;
    private static double yangxuScore;
    private static double yinxuScore;
    private static double tanshiScore;
    private static double shireWomScore;
    private static double shireManScore;
    private static double xueyuScore;
    private static double qiyuScore;
    private static double tebingScore;
    /**
     * Eight non-balanced scores; the sort destroys the fill order, which is why the winner is
     * later found by value rather than by index.
     */
    private static double[] bodyScore = new double[8];
    static ShireManBody shireManBody;
    static ShireWomBody shireWomBody;

    public static BodyType getFinalBodyType(List<Question> qustList, int sex) {
        PingheBody pingheBody = new PingheBody();//平和质
        pingheScore = pingheBody.getScore(qustList);
        Log.e("1241241", String.valueOf(pingheScore));

        QixuBody qixuBody = new QixuBody();//气虚质
        qixuScore = qixuBody.getScore(qustList);
        bodyScore[0] = qixuScore;

        YangxuBody yangxuBody = new YangxuBody();//阳虚质
        yangxuScore = yangxuBody.getScore(qustList);
        bodyScore[1] = yangxuScore;

        YinxuBody yinxuBody = new YinxuBody();//阴虚质
        yinxuScore = yinxuBody.getScore(qustList);
        bodyScore[2] = yinxuScore;

        TanshiBody tanshiBody = new TanshiBody();//痰湿质
        tanshiScore = tanshiBody.getScore(qustList);
        bodyScore[3] = tanshiScore;

        shireManBody = new ShireManBody();//湿热质（男）
        shireManScore = shireManBody.getScore(qustList);
        bodyScore[4] = shireManScore;

        XueyuBody xueyuBody = new XueyuBody();//血瘀质
        xueyuScore = xueyuBody.getScore(qustList);
        bodyScore[5] = xueyuScore;

        QiyuBody qiyuBody = new QiyuBody();//气郁质
        qiyuScore = qiyuBody.getScore(qustList);
        bodyScore[6] = qiyuScore;

        TebingBody tebingBody = new TebingBody();//特稟质
        tebingScore = tebingBody.getScore(qustList);
        bodyScore[7] = tebingScore;
        for (int i = 0; i < bodyScore.length; i++) {
            Log.e("1241241", String.valueOf(bodyScore[i]));
        }
        // After the ascending sort, bodyScore[7] holds the highest of the eight scores.
        Arrays.sort(bodyScore);
        // With a balanced score of 60 or more, another type wins only when its score exceeds 40:
        // balanced 65 with qiyu top at 45 returns qiyu, and with a top of 35 returns balanced.
        if (pingheScore >= 60) {
            if (bodyScore[7] > 40) {
                // Ties resolve in chain order: if qixu and yangxu share the top score, qixu is
                // returned.
                if (bodyScore[7] == qixuScore) return qixuBody;
                else if (bodyScore[7] == yangxuScore) return yangxuBody;
                else if (bodyScore[7] == yinxuScore) return yinxuBody;
                else if (bodyScore[7] == tanshiScore) return tanshiBody;
                else if (bodyScore[7] == shireManScore || bodyScore[7] == shireWomScore) return shireManBody;
                else if (bodyScore[7] == xueyuScore) return xueyuBody;
                else if (bodyScore[7] == qiyuScore) return qiyuBody;
                else if (bodyScore[7] == tebingScore) return tebingBody;
            }
            return pingheBody;
        } else if (bodyScore[7] > 30) {
            if (bodyScore[7] == qixuScore) return qixuBody;
            else if (bodyScore[7] == yangxuScore) return yangxuBody;
            else if (bodyScore[7] == yinxuScore) return yinxuBody;
            else if (bodyScore[7] == tanshiScore) return tanshiBody;
            else if (bodyScore[7] == shireManScore || bodyScore[7] == shireWomScore) return shireManBody;
            else if (bodyScore[7] == xueyuScore) return xueyuBody;
            else if (bodyScore[7] == qiyuScore) return qiyuBody;
            else if (bodyScore[7] == tebingScore) return tebingBody;
        }
        // Fallback when no other type passes its threshold.
        return pingheBody;
    }
}
