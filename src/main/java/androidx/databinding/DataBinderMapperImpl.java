package androidx.databinding;

/** Looked up by DataBindingUtil with `new DataBinderMapperImpl()`; adds the app's mapper. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new yhdm.bzts.tys.DataBinderMapperImpl());
    }
}
