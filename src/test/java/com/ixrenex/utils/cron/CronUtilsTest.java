/*
 * Checks that CronUtils.nextTime returns a fire time strictly after the start and counts from the
 * current time when the start is omitted or null. It also checks that a bad or null expression
 * throws a RuntimeException whose message is the expression followed by a fixed suffix.
 */
package com.ixrenex.utils.cron;

import org.junit.jupiter.api.Test;

import java.time.LocalDateTime;

import static org.junit.jupiter.api.Assertions.*;

class CronUtilsTest {
    private static final String NOON = "0 0 12 * * ?";

    @Test
    void nextTimeGivesNextFireTime() {
        assertEquals(LocalDateTime.of(2026, 1, 1, 12, 0), CronUtils.nextTime(NOON, LocalDateTime.of(2026, 1, 1, 8, 0)));
    }

    @Test
    void matchingTimeGivesTheFollowingOne() {
        // A start that lands exactly on a fire time is skipped, so the result is the next day's
        // noon.
        assertEquals(LocalDateTime.of(2026, 1, 2, 12, 0), CronUtils.nextTime(NOON, LocalDateTime.of(2026, 1, 1, 12, 0)));
    }

    @Test
    void oneArgumentFormAndNullCountFromNow() {
        LocalDateTime before = LocalDateTime.now();
        // The expression fires every second, so both forms must land after the captured time. The
        // three-second bound leaves room for the time the calls take.
        for (LocalDateTime next : new LocalDateTime[]{CronUtils.nextTime("* * * * * *"), CronUtils.nextTime("* * * * * *", null)}) {
            assertTrue(next.isAfter(before));
            assertTrue(next.isBefore(before.plusSeconds(3)));
        }
    }

    @Test
    void invalidOrNullExpressionThrows() {
        // This expression has only five fields, so it is rejected.
        assertEquals("0 0 12 * *表达式无效！", assertThrows(RuntimeException.class, () -> CronUtils.nextTime("0 0 12 * *")).getMessage());
        assertEquals("null表达式无效！", assertThrows(RuntimeException.class, () -> CronUtils.nextTime(null, null)).getMessage());
    }
}
