/*
 * Checks that a value put in the two-level cache can still be read from the disk level after
 * memory is emptied, and is gone only once both levels are cleared.
 */
package com.sysalio.connected.util.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TwoLevelLruCacheTest {

    @Test
    public void valuesOutliveTheMemoryCacheOnDiskUntilItIsCleared() {
        TwoLevelLruCacheSerializable cache =
                new TwoLevelLruCacheSerializable(RuntimeEnvironment.getApplication(), "trip cache", 1);
        cache.put("trip", "Munich - Berlin");
        // Emptying memory first means the get below can only be answered from disk.
        cache.clearMemory();

        assertEquals("Munich - Berlin", cache.get("trip"));
        assertTrue(cache.diskSize() > 0);

        cache.clearDisk();
        // The earlier get may have put the value back into memory, so memory is emptied again
        // before the null check.
        cache.clearMemory();
        assertNull(cache.get("trip"));
    }
}
