package com.sysalio.connected.core.car;

import com.sysalio.connected.internal.car.InternalCarDataManager;
import com.sysalio.connected.internal.util.Logger;

import java.util.HashMap;
import java.util.Set;

/**
 * Observation list contains all key-value pairs that are active for this
 * application. Key is the id of a CDS property and value is the property
 * holding the last known value of that CDS key.
 */
public class ObservationList extends HashMap<Integer, CdsProperty> {

    private static final String CDS_REPLAYER_STATUS_OFF = "{\"replaying\":0}";

    private static final long serialVersionUID = 1L;

    private static final Logger sLogger = Logger
            .getLogger("connected.core.car");

    /**
     * Car data manager to create or remove observers.
     */
    private InternalCarDataManager mCdsManager;

    /**
     * Default constructor for the observation list.
     * 
     * @param manager
     *            car data service manager
     */
    public ObservationList(InternalCarDataManager manager) {
        sLogger.log("ObservationList()");
        this.mCdsManager = manager;

        // key 0 is preset with the replayer status "off"
        CdsProperty property = new CdsProperty(0, 1000);

        property.value = CDS_REPLAYER_STATUS_OFF;

        // Uses super.put so the preset key 0 registers no listener, and mCdsManager is not
        // consulted.
        super.put(0, property);
    }

    /**
     * Updates the value of the property if the key is observed.
     * 
     * @param key
     *            key of the property.
     * @param value
     *            value of the property.
     */
    private void updateProperty(int key, String value) {
        CdsProperty property = get(key);

        // Values for keys not in the list are dropped rather than added.
        if (property != null) {
            sLogger.log("updateProperty(%d, %s)", key, value);
            property.value = value;
        } else {
            sLogger.log("updateProperty(%d) - key not found", key);
        }
    }

    /**
     * Removes all elements from this list.
     */
    @Override
    public void clear() {
        // Iterates a clone so each key goes through the overridden remove and its listener is
        // dropped; removing while iterating the live key set would throw a
        // ConcurrentModificationException.
        HashMap<Integer, CdsProperty> list = (HashMap<Integer, CdsProperty>) clone();
        Set<Integer> keys = list.keySet();
        for (Integer key : keys) {
            remove(key);
        }
    }

    /**
     * Return the last known value for a specific key.
     * 
     * @param key
     *            property key of an CDS property.
     * 
     * @return last known value as String.
     */
    public String getLastKnownValue(int key) {
        CdsProperty property = get(key);

        return null != property ? property.value : null;
    }

    /**
     * Adds a key to the observation list.
     * 
     * @param key
     *            for CDS lookup.
     * @return object that was added to HashMap.
     */
    @Override
    public CdsProperty put(Integer key, CdsProperty value) {
        // Throws NullPointerException when value is null, before anything is stored.
        sLogger.log("put(%d, %s)", key, value.value);

        // Without a manager, entries are stored but no listener is registered; setting a manager
        // later does not register existing keys.
        if (mCdsManager != null) {
            if (containsKey(key)) {
                // A re-added key re-registers only when the new interval is shorter, e.g. 1000
                // then 500 re-registers at 500, while 1000 then 2000 keeps the 1000 listener,
                // though the 2000 property replaces the stored one.
                if (value.updateInterval < get(key).updateInterval) {
                    mCdsManager.removeListener2(value.type);
                    mCdsManager.addListener2(value.type,
                            value.updateInterval);
                }
                // keep the last known value of the already observed property
                value.value = get(key).value;
            } else {
                mCdsManager.addListener2(value.type,
                        value.updateInterval);
            }
        }

        return super.put(key, value);
    }

    /**
     * Removes a given key from the underlying CDS service.
     * 
     * @param key
     *            property key of an CDS property.
     */
    @Override
    public CdsProperty remove(Object key) {
        // The cast throws ClassCastException for a non-Integer key, even if the key is absent.
        sLogger.log("remove(%d)", (Integer) key);
        CdsProperty property = get(key);
        // Looks the property up before super.remove, since its type is needed to drop the
        // listener.
        if (null != property && mCdsManager != null) {
            mCdsManager.removeListener2(property.type);
        }
        return super.remove(key);
    }

    /**
     * @param carDataManager
     *            the carDataManager to set
     */
    public void setDataManager(InternalCarDataManager carDataManager) {
        mCdsManager = carDataManager;
    }

    /**
     * Updates the value of a given CDS key.
     * 
     * @param key
     *            id of the CDS property.
     * @param value
     *            that will be used inside this observation list.
     */
    public void updateValue(int key, String value) {
        sLogger.log("updateValue(%d, %s)", key, value);
        updateProperty(key, value);
    }

    /**
     * Updates the value for a given id.
     * 
     * @param key
     *            id of the CDS property as a string.
     * @param value
     *            that will be used inside list.
     */
    public void updateValue(String key, String value) {
        // Non-numeric string keys are silently ignored, so only integer ids reach the list.
        try {
            int id = Integer.parseInt(key);
            sLogger.log("updateValue(%s, %s)", key, value);
            updateProperty(id, value);
        } catch (NumberFormatException ex) {
            // keys that are not numeric CDS property ids are ignored.
        }
    }
}
