/*
 * Creates ProductViewModel instances from a session-manager provider and a product-repository
 * provider. create stores the providers in a new factory, newInstance builds from resolved values,
 * and get resolves both providers and delegates to newInstance.
 */
package com.telbenor.serviceindia.ui.home.viewModel.product;

import com.telbenor.serviceindia.base.SessionManager;
import com.telbenor.serviceindia.repo.ProductRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProductViewModelFactory implements Factory<ProductViewModel> {
	private final Provider<SessionManager> baseProvider;
	
	private final Provider<ProductRepository> repositoryProvider;
	
	public ProductViewModelFactory(Provider<SessionManager> baseProvider, Provider<ProductRepository> repositoryProvider) {
		this.baseProvider = baseProvider;
		this.repositoryProvider = repositoryProvider;
	}
	
	public static ProductViewModelFactory create(Provider<SessionManager> baseProvider, Provider<ProductRepository> repositoryProvider) {
		return new ProductViewModelFactory(baseProvider, repositoryProvider);
	}
	
	public static ProductViewModel newInstance(SessionManager sessionManager, ProductRepository repository) {
		return new ProductViewModel(sessionManager, repository);
	}
	
	@Override
	public ProductViewModel get() {
		// Providers are consulted on every call, so no view model is reused.
		return newInstance(baseProvider.get(), repositoryProvider.get());
	}
}
