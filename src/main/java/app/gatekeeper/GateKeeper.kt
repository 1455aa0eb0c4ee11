package app.gatekeeper

/**
 * Immutable representation of a feature gate.
 *
 * Each gate has a name (identifier) and a boolean value indicating whether
 * the feature is enabled.
 *
 * @property name Identifier for this feature gate
 * @property value `true` if the feature is enabled, `false` otherwise
 */
data class GateKeeper(
    val name: String,
    val value: Boolean
)
