package com.telbenor.serviceindia.ui.home.viewModel.notification;

import com.telbenor.serviceindia.base.SessionManager;
import com.telbenor.serviceindia.repo.NotificationRepository;

import z9.d_2;

public final class NotificationViewModelFactory implements d_2<NotificationViewModel> {
	private final la.a_2<SessionManager> baseProvider;
	
	private final la.a_2<NotificationRepository> repositoryProvider;
	
	public NotificationViewModelFactory(la.a_2<SessionManager> baseProvider, la.a_2<NotificationRepository> repositoryProvider) {
		this.baseProvider = baseProvider;
		this.repositoryProvider = repositoryProvider;
	}
	
	public static NotificationViewModelFactory create(la.a_2<SessionManager> baseProvider, la.a_2<NotificationRepository> repositoryProvider) {
		return new NotificationViewModelFactory(baseProvider, repositoryProvider);
	}
	
	public static NotificationViewModel newInstance(SessionManager sessionManager, NotificationRepository repository) {
		return new NotificationViewModel(sessionManager, repository);
	}
	
	@Override
	public NotificationViewModel get() {
		return newInstance(baseProvider.get(), repositoryProvider.get());
	}
}
