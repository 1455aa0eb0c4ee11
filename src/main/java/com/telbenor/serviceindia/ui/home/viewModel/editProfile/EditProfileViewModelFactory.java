package com.telbenor.serviceindia.ui.home.viewModel.editProfile;

import com.telbenor.serviceindia.base.SessionManager;
import com.telbenor.serviceindia.repo.EditProfileRepository;

import z9.d_2;

public final class EditProfileViewModelFactory implements d_2<EditProfileViewModel> {
	private final la.a_2<SessionManager> baseProvider;
	
	private final la.a_2<EditProfileRepository> repositoryProvider;
	
	public EditProfileViewModelFactory(la.a_2<SessionManager> baseProvider, la.a_2<EditProfileRepository> repositoryProvider) {
		this.baseProvider = baseProvider;
		this.repositoryProvider = repositoryProvider;
	}
	
	public static EditProfileViewModelFactory create(la.a_2<SessionManager> baseProvider, la.a_2<EditProfileRepository> repositoryProvider) {
		return new EditProfileViewModelFactory(baseProvider, repositoryProvider);
	}
	
	public static EditProfileViewModel newInstance(SessionManager sessionManager, EditProfileRepository repository) {
		return new EditProfileViewModel(sessionManager, repository);
	}
	
	@Override
	public EditProfileViewModel get() {
		return newInstance(baseProvider.get(), repositoryProvider.get());
	}
}
