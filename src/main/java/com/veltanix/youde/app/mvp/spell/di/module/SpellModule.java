/*
 * Supplies the spell screen's View and Model to the dependency graph. The View is handed in
 * through the constructor and returned as is, while the Model binding passes an injected
 * SpellModel through as the contract's Model type.
 */
package com.veltanix.youde.app.mvp.spell.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.veltanix.youde.app.mvp.spell.contract.SpellContact;
import com.veltanix.youde.app.mvp.spell.model.SpellModel;

import dagger.Provides;

/**
 * ================================================
 * Module 类主要作用就是管理和提供依赖，当程序运行的时候它会提供一个 Component 类
 * 然后在生命周期中使用 Component 类就可以提取出相应的依赖
 * 总的来说 Component 和 Module 之间的关系就是 Module 提供依赖，Component 获取依赖
 * ================================================
 */
@dagger.Module
public class SpellModule {
    /**
     * Held for the module's whole lifetime and returned by provideSpellView, so a null passed here
     * fails later, in the view factory's null check.
     */
    private SpellContact.View view;

    /**
     * 构建SpellModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public SpellModule(SpellContact.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    SpellContact.View provideSpellView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    SpellContact.Model provideSpellModel(SpellModel model) {
        return model;
    }
}
