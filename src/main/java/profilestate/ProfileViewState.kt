package profilestate

import app.events.HomeViewState

/**
 * The profile screen's state is the home state: the profile request fills its profileFields.
 */
typealias ProfileViewState = HomeViewState
