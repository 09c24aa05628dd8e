/*
 * Checks under Robolectric that a.a holds an instance of exactly a.l, not a subclass.
 */
package android.support.a.c;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApiLevelTest {

    @Test
    public void picksTheClassForTheRunningApiLevel() {
        assertEquals(a.l.class, a.a.getClass());
    }
}
