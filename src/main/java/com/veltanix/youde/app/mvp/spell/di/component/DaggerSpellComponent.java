/*
 * Builds the spell screens' object graph. The Builder takes a SpellModule and the AppComponent,
 * initialize wires the providers in dependency order, and each inject method hands one of five
 * screens a SpellPresenter. The repository manager and error handler are fetched from AppComponent
 * on every get. The models, the module's Model and View, and the presenter are wrapped in
 * DoubleCheck, so each is created once per component instance. Because the presenter is cached,
 * every screen injected by the same component gets the same SpellPresenter object.
 */
package com.veltanix.youde.app.mvp.spell.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.veltanix.youde.app.mvp.base.ListBaseActivity_MembersInjector;
import com.veltanix.youde.app.mvp.base.ListBaseFragment_MembersInjector;
import com.veltanix.youde.app.mvp.goods.model.GoodsModel;
import com.veltanix.youde.app.mvp.goods.model.GoodsModel_Factory;
import com.veltanix.youde.app.mvp.spell.contract.SpellContact;
import com.veltanix.youde.app.mvp.spell.di.module.SpellModule;
import com.veltanix.youde.app.mvp.spell.di.module.SpellModule_ProvideSpellModelFactory;
import com.veltanix.youde.app.mvp.spell.di.module.SpellModule_ProvideSpellViewFactory;
import com.veltanix.youde.app.mvp.spell.model.SpellModel;
import com.veltanix.youde.app.mvp.spell.model.SpellModel_Factory;
import com.veltanix.youde.app.mvp.spell.presenter.SpellPresenter;
import com.veltanix.youde.app.mvp.spell.presenter.SpellPresenter_Factory;
import com.veltanix.youde.app.mvp.spell.ui.actiity.MySpellActivity;
import com.veltanix.youde.app.mvp.spell.ui.actiity.SpellListActivity;
import com.veltanix.youde.app.mvp.spell.ui.actiity.SpellMemberActivity;
import com.veltanix.youde.app.mvp.spell.ui.actiity.SpellProgressActivity;
import com.veltanix.youde.app.mvp.spell.ui.fragment.SpellFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerSpellComponent implements SpellComponent {
  /**
   * Forwards to AppComponent on each get and caches nothing here.
   */
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private Provider<SpellModel> spellModelProvider;

  private Provider<SpellContact.Model> provideSpellModelProvider;

  private Provider<SpellContact.View> provideSpellViewProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  /**
   * GoodsModel is built from the same repository manager and passed to the presenter alongside the
   * spell model.
   */
  private Provider<GoodsModel> goodsModelProvider;

  private Provider<SpellPresenter> spellPresenterProvider;

  /**
   * The constructor is private, so instances come only from Builder.build, which has already
   * checked both inputs.
   */
  private DaggerSpellComponent(Builder builder) {
    initialize(builder);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Order matters: each provider must exist before a later factory captures it. For example,
    // spellModelProvider must be set before provideSpellModelProvider.
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);

    // DoubleCheck memoizes under a lock, so the SpellModel is built at most once even when several
    // threads request it.
    this.spellModelProvider = DoubleCheck.provider(SpellModel_Factory.create(repositoryManagerProvider));

    // The module turns the concrete SpellModel into the SpellContact.Model the presenter expects.
    this.provideSpellModelProvider = DoubleCheck.provider(SpellModule_ProvideSpellModelFactory.create(builder.spellModule, spellModelProvider));

    // This factory takes only the module, so the View it returns depends entirely on what the
    // module holds.
    this.provideSpellViewProvider = DoubleCheck.provider(SpellModule_ProvideSpellViewFactory.create(builder.spellModule));

    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);

    this.goodsModelProvider = DoubleCheck.provider(GoodsModel_Factory.create(repositoryManagerProvider));

    // The presenter comes last because it needs the model, view, error handler and goods model
    // providers set above.
    this.spellPresenterProvider = DoubleCheck.provider(SpellPresenter_Factory.create(provideSpellModelProvider, provideSpellViewProvider, rxErrorHandlerProvider, goodsModelProvider));
  }

  @Override
  public void inject(MySpellActivity activity) {
    injectMySpellActivity(activity);
  }

  @Override
  public void inject(SpellFragment fragment) {
    injectSpellFragment(fragment);
  }

  @Override
  public void inject(SpellMemberActivity activity) {
    injectSpellMemberActivity(activity);
  }

  @Override
  public void inject(SpellListActivity activity) {
    injectSpellListActivity(activity);
  }

  @Override
  public void inject(SpellProgressActivity activity) {
    injectSpellProgressActivity(activity);
  }

  private MySpellActivity injectMySpellActivity(MySpellActivity instance) {
    // The first get builds the presenter; later gets return the same cached instance.
    BaseActivity_MembersInjector.injectMPresenter(instance, spellPresenterProvider.get());
    return instance;
  }

  private SpellFragment injectSpellFragment(SpellFragment instance) {
    // The fragment, and SpellListActivity below, receive the presenter through their list base
    // classes' injectors rather than BaseActivity's.
    ListBaseFragment_MembersInjector.injectMPresenter(instance, spellPresenterProvider.get());
    return instance;
  }

  private SpellMemberActivity injectSpellMemberActivity(SpellMemberActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, spellPresenterProvider.get());
    return instance;
  }

  private SpellListActivity injectSpellListActivity(SpellListActivity instance) {
    ListBaseActivity_MembersInjector.injectMPresenter(instance, spellPresenterProvider.get());
    return instance;
  }

  private SpellProgressActivity injectSpellProgressActivity(SpellProgressActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, spellPresenterProvider.get());
    return instance;
  }

  private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null from AppComponent fails here with an exception instead of reaching a model.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_rxErrorHandler implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_rxErrorHandler(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      // Same null check as the repository manager, applied to the error handler.
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Both setters must be called before build. Each rejects null at once, and build throws
   * IllegalStateException if either was never set.
   */
  public static final class Builder {
    private SpellModule spellModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public SpellComponent build() {
      if (spellModule == null) {
        throw new IllegalStateException(SpellModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSpellComponent(this);
    }

    public Builder spellModule(SpellModule spellModule) {
      this.spellModule = Preconditions.checkNotNull(spellModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
