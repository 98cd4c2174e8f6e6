/*
 * Checks CoreManager's screen-stack bookkeeping directly, with no car connection: how idents are
 * built as screens are pushed and popped, and which activity class a layout name resolves to.
 */
package com.sysalio.connected.core.car.remoting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sysalio.connected.core.car.hmi.activity.ListCarActivity0;
import com.sysalio.connected.core.car.hmi.activity.ListCarActivity1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CoreManagerTest {

    /**
     * A fresh manager for each test, because JUnit creates a new test instance for every test
     * method.
     */
    private final CoreManager manager = new CoreManager();

    /** Screens opened from a clicked item nest their ident under it; closing them returns to the parent. */
    @Test
    public void identPathFollowsTheScreenStack() {
        manager.pushActivity("Main", new ListCarActivity0(), null);
        assertEquals("Main", manager.getCurrentIdent());

        // The pending ident names the clicked item. The next push nests under it, giving
        // Main:0:3/List.
        manager.setPendingIdent("Main:0:3");
        ListCarActivity1 list = new ListCarActivity1();
        manager.pushActivity("List", list, "Main");
        assertEquals("Main:0:3/List", manager.getCurrentIdent());
        assertEquals(list, manager.getObject("Main:0:3/List"));

        // Popping removes the screen's object as well as its ident.
        manager.popActivity();
        assertEquals("Main", manager.getCurrentIdent());
        assertNull(manager.getObject("Main:0:3/List"));
    }

    /** Of several classes for one layout, the first one not on the stack is started. */
    @Test
    public void activityClassSkipsClassesOnTheStack() {
        // Two classes are registered for one layout and ListCarActivity0 is then pushed, so
        // lookups must fall through to ListCarActivity1.
        manager.putActivityClasses("List", ListCarActivity0.class, ListCarActivity1.class);
        manager.pushActivity("List", new ListCarActivity0(), null);

        assertEquals(ListCarActivity1.class, manager.getActivityClass("Main:0:3/List:1"));
        // The target ident ends in List, and the expected result is again the class that is not on
        // the stack.
        manager.putTargetIdent("List:0:1", "Detail/List:0");
        assertEquals(ListCarActivity1.class, manager.getTargetActivity(manager.getTargetIdent("List:0:1")));
    }
}
