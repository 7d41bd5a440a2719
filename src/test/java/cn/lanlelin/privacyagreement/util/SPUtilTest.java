/*
 * Round-trips each value type through SPUtil. It first reads missing keys for their defaults, then
 * writes values and reads them back, and finally checks that all four landed in the one
 * preferences file named by FILE_NAME.
 */
package cn.lanlelin.privacyagreement.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SPUtilTest {

    @Test
    public void storesEachTypeAndReadsDefaultsForMissingKeys() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("", SPUtil.getData(context, "name"));
        assertFalse(SPUtil.getBoolean(context, "flag"));
        // The same missing key reads false from getBoolean but true from getBooleanTrue, so each
        // method supplies its own default.
        assertTrue(SPUtil.getBooleanTrue(context, "flag"));
        assertEquals(0L, SPUtil.getLong(context, "time"));
        assertEquals(0, SPUtil.getInt(context, "count"));

        SPUtil.setData(context, "name", "Li");
        SPUtil.setBoolean(context, "flag", true);
        // 1 << 40 is 1,099,511,627,776, which is above the int range, so a value cut to 32 bits
        // would fail the read-back.
        SPUtil.setLong(context, "time", 1L << 40);
        SPUtil.setInt(context, "count", 7);
        assertEquals("Li", SPUtil.getData(context, "name"));
        assertTrue(SPUtil.getBoolean(context, "flag"));
        assertEquals(1L << 40, SPUtil.getLong(context, "time"));
        assertEquals(7, SPUtil.getInt(context, "count"));
        assertEquals(4, context.getSharedPreferences(SPUtil.FILE_NAME, Context.MODE_PRIVATE).getAll().size());
    }
}
