/*
 * Computes the next firing time of a six-field Spring cron expression after a given moment, which
 * defaults to the current time.
 */
package com.ixrenex.utils.cron;

import java.time.LocalDateTime;

import org.springframework.scheduling.support.CronExpression;

/**
 *cron表达式工具类,其中支持六位的cron表达式
 */
public class CronUtils {

    /**
     * 获取下一个日期
     */
    public static LocalDateTime nextTime(String cron,LocalDateTime lastTime){
        if(CronExpression.isValidExpression(cron)){
            CronExpression cronExpression = CronExpression.parse(cron);
            // A null start falls back to now, and the result is strictly after the start; an
            // invalid expression throws rather than returning anything.
            if(lastTime == null){
                lastTime = LocalDateTime.now();
            }
            return cronExpression.next(lastTime);
        }
        throw new RuntimeException(cron + "表达式无效！");
    }
    /**
     * 获取下一个日期
     */
    public static LocalDateTime nextTime(String cron){
        return nextTime(cron,LocalDateTime.now());
    }
}
