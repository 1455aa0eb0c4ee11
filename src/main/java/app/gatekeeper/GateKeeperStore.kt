package app.gatekeeper

import java.util.concurrent.ConcurrentHashMap

/**
 * Storage for GateKeeper values.
 *
 * Manages the storage and retrieval of feature gates, which control
 * whether specific features are enabled in the application.
 * 
 * Backed by [ConcurrentHashMap].
 *
 * **Usage:**
 * ```
 * val store = GateKeeperStore()
 * 
 * // Set gate keepers for an app
 * store.setGateKeepers("app_id", listOf(
 *     GateKeeper("feature_enabled", true),
 *     GateKeeper("experimental_mode", false)
 * ))
 * 
 * // Retrieve gate keepers
 * val gates = store.getGateKeepers("app_id")
 * ```
 */
internal class GateKeeperStore {

    /**
     * Internal storage for feature gates.
     * 
     * Maps appId -> (gate name -> GateKeeper object).
     */
    private val gateKeepers: ConcurrentHashMap<String, ConcurrentHashMap<String, GateKeeper>> =
        ConcurrentHashMap()

    /**
     * Retrieves all feature gates for a specific app.
     *
     * @param appId The application identifier
     * @return List of GateKeeper objects, or null if no gates exist for this app
     */
    fun getGateKeepers(appId: String): List<GateKeeper>? {
        // Returns a copied list. An empty list means the gates were set to an empty list; null
        // means none were ever set for this appId.
        return gateKeepers[appId]?.values?.toList()
    }

    /**
     * Stores feature gates for a specific app.
     * 
     * Replaces any existing gates for this app with the
     * provided list.
     *
     * @param appId The application identifier
     * @param gateKeeperList List of feature gates to store
     */
    fun setGateKeepers(appId: String, gateKeeperList: List<GateKeeper>) {
        // A fresh map is filled and then swapped in with one put. Readers see either the old gate
        // set or the new one, never a partly filled mix.
        val store = ConcurrentHashMap<String, GateKeeper>()
        for (gateKeeper in gateKeeperList) {
            // If two gates share a name, the later one in the list wins.
            store[gateKeeper.name] = gateKeeper
        }
        gateKeepers[appId] = store
    }
}
