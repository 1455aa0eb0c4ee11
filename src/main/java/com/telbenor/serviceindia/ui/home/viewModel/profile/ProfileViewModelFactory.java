package com.telbenor.serviceindia.ui.home.viewModel.profile;

import com.telbenor.serviceindia.base.SessionManager;
import com.telbenor.serviceindia.repo.ProfileRepository;

import z9.d_2;

public final class ProfileViewModelFactory implements d_2<ProfileViewModel> {
	private final la.a_2<SessionManager> baseProvider;
	
	private final la.a_2<ProfileRepository> repositoryProvider;
	
	public ProfileViewModelFactory(la.a_2<SessionManager> baseProvider, la.a_2<ProfileRepository> repositoryProvider) {
		this.baseProvider = baseProvider;
		this.repositoryProvider = repositoryProvider;
	}
	
	public static ProfileViewModelFactory create(la.a_2<SessionManager> baseProvider, la.a_2<ProfileRepository> repositoryProvider) {
		return new ProfileViewModelFactory(baseProvider, repositoryProvider);
	}
	
	public static ProfileViewModel newInstance(SessionManager sessionManager, ProfileRepository repository) {
		return new ProfileViewModel(sessionManager, repository);
	}
	
	@Override
	public ProfileViewModel get() {
		return newInstance(baseProvider.get(), repositoryProvider.get());
	}
}
