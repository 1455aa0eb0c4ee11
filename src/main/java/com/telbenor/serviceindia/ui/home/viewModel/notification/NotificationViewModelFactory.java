/*
 * Builds NotificationViewModel objects from a SessionManager provider and a NotificationRepository
 * provider. create wraps those two providers in a new factory, newInstance constructs from ready
 * values, and get reads each provider once and passes the results to newInstance.
 */
package com.telbenor.serviceindia.ui.home.viewModel.notification;

import com.telbenor.serviceindia.base.SessionManager;
import com.telbenor.serviceindia.repo.NotificationRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class NotificationViewModelFactory implements Factory<NotificationViewModel> {
	private final Provider<SessionManager> baseProvider;
	
	private final Provider<NotificationRepository> repositoryProvider;
	
	public NotificationViewModelFactory(Provider<SessionManager> baseProvider, Provider<NotificationRepository> repositoryProvider) {
		this.baseProvider = baseProvider;
		this.repositoryProvider = repositoryProvider;
	}
	
	public static NotificationViewModelFactory create(Provider<SessionManager> baseProvider, Provider<NotificationRepository> repositoryProvider) {
		return new NotificationViewModelFactory(baseProvider, repositoryProvider);
	}
	
	public static NotificationViewModel newInstance(SessionManager sessionManager, NotificationRepository repository) {
		return new NotificationViewModel(sessionManager, repository);
	}
	
	@Override
	public NotificationViewModel get() {
		// Every call gives a separate view model, since nothing is stored between calls.
		return newInstance(baseProvider.get(), repositoryProvider.get());
	}
}
