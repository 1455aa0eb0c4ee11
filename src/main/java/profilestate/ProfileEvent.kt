package profilestate

/**
 * The requests the profile screen sends to ProfileViewModel.
 */
sealed class ProfileEvent {

    class ProfileLoadEvent : ProfileEvent()

    class PendingData : ProfileEvent()
}
