package app.di;

import app.dal.repositories.ReportRepository;
import app.usecase.file.FetchAllDemoFilesUseCase;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.jetbrains.annotations.NotNull;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

// @formatter:off
public final class ComponentFactory extends Lambda implements Function2 {
    /**
     * Stateless, so one shared instance serves every definition that uses it.
     */
    public static final ComponentFactory INSTANCE = new ComponentFactory();

    public ComponentFactory() {
        super(2);
    }

    @NotNull
    @Override
    public final Object invoke(Object receiver, Object parameters) {
        // The casts fail fast if the container ever passes other types.
        Scope $receiver = (Scope) receiver;
        DefinitionParameters it = (DefinitionParameters) parameters;
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(it, "it");
        // Needs a ReportRepository in the scope; resolution fails at creation if none is declared.
        return new FetchAllDemoFilesUseCase((ReportRepository)$receiver.get(Reflection.getOrCreateKotlinClass(ReportRepository.class), (Qualifier)null, (Function0)null));
    }
}
