/*
 * Wraps an OpinionNodeContentModelIO into an OpinionNodeContentViewModel through
 * ComponentModule.createOpinionNodeContentViewModel. The model type matches what
 * OpinionNodeProvider in this package returns, so when that factory backs the opinionNode
 * provider, each get() here also builds the model through createOpinionNodeModel.
 */
package com.daltavel.inkstone.di;

import com.daltavel.inkstone.component.articles.opinionNode.OpinionNodeContentModelIO;
import com.daltavel.inkstone.component.articles.opinionNode.OpinionNodeContentViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class OpinionNodeContentViewModelProvider implements Factory<OpinionNodeContentViewModel> {

    private final ComponentModule module;
    private final Provider<OpinionNodeContentModelIO> opinionNode;

    public OpinionNodeContentViewModelProvider(ComponentModule module,
                                               Provider<OpinionNodeContentModelIO> opinionNode) {
        this.module = module;
        this.opinionNode = opinionNode;
    }

    public static Factory<OpinionNodeContentViewModel> create(ComponentModule module,
                                                          Provider<OpinionNodeContentModelIO> opinionNode){
        return new OpinionNodeContentViewModelProvider(module, opinionNode);
    }

    @Override
    public OpinionNodeContentViewModel get() {
        // The model is resolved before the module call, and a null view model makes this throw
        // NullPointerException.
        return Preconditions.checkNotNull(module.createOpinionNodeContentViewModel(
                opinionNode.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
