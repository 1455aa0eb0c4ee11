/*
 * Produces EditProfileViewModel objects from a SessionManager provider and an
 * EditProfileRepository provider. create wraps the providers in a factory, newInstance accepts
 * already resolved values, and get resolves both providers before delegating to newInstance.
 */
package com.telbenor.serviceindia.ui.home.viewModel.editProfile;

import com.telbenor.serviceindia.base.SessionManager;
import com.telbenor.serviceindia.repo.EditProfileRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class EditProfileViewModelFactory implements Factory<EditProfileViewModel> {
	private final Provider<SessionManager> baseProvider;
	
	private final Provider<EditProfileRepository> repositoryProvider;
	
	public EditProfileViewModelFactory(Provider<SessionManager> baseProvider, Provider<EditProfileRepository> repositoryProvider) {
		this.baseProvider = baseProvider;
		this.repositoryProvider = repositoryProvider;
	}
	
	public static EditProfileViewModelFactory create(Provider<SessionManager> baseProvider, Provider<EditProfileRepository> repositoryProvider) {
		return new EditProfileViewModelFactory(baseProvider, repositoryProvider);
	}
	
	public static EditProfileViewModel newInstance(SessionManager sessionManager, EditProfileRepository repository) {
		return new EditProfileViewModel(sessionManager, repository);
	}
	
	@Override
	public EditProfileViewModel get() {
		// A fresh view model comes back on each call, built from whatever the providers return at
		// that moment.
		return newInstance(baseProvider.get(), repositoryProvider.get());
	}
}
