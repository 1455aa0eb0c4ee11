/*
 * Supplies ProfileViewModel objects from a SessionManager provider and a ProfileRepository
 * provider. create wraps the providers, newInstance builds from values the caller already has, and
 * get resolves both and passes them to newInstance.
 */
package com.telbenor.serviceindia.ui.home.viewModel.profile;

import com.telbenor.serviceindia.base.SessionManager;
import com.telbenor.serviceindia.repo.ProfileRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProfileViewModelFactory implements Factory<ProfileViewModel> {
	private final Provider<SessionManager> baseProvider;
	
	private final Provider<ProfileRepository> repositoryProvider;
	
	public ProfileViewModelFactory(Provider<SessionManager> baseProvider, Provider<ProfileRepository> repositoryProvider) {
		this.baseProvider = baseProvider;
		this.repositoryProvider = repositoryProvider;
	}
	
	public static ProfileViewModelFactory create(Provider<SessionManager> baseProvider, Provider<ProfileRepository> repositoryProvider) {
		return new ProfileViewModelFactory(baseProvider, repositoryProvider);
	}
	
	public static ProfileViewModel newInstance(SessionManager sessionManager, ProfileRepository repository) {
		return new ProfileViewModel(sessionManager, repository);
	}
	
	@Override
	public ProfileViewModel get() {
		// A new view model is built per call from freshly resolved provider values.
		return newInstance(baseProvider.get(), repositoryProvider.get());
	}
}
