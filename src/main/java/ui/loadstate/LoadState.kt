/*
 * A sealed set of load states, so a when over LoadState can be exhaustive; the data variants
 * compare by their held values.
 */
package ui.loadstate

/**
 * Represents the state of a loading operation.
 */
sealed class LoadState {
  object Idle : LoadState()

  data class Loading(
    val loading: Boolean
  ) : LoadState()

  data class ProgressIndeterminate(
    val isIndeterminate: Boolean
  ) : LoadState()

  data class Progress(
    val progress: Int,
    val size: String
  ) : LoadState()

  data class Error(
    val message: String,
    val cause: Exception? = null
  ) : LoadState()
}
