package androidx.databinding;

/**
 * Normally generated for the app module; DataBindingUtil's static initializer instantiates it. The
 * app mapper's collectDependencies adds the baseAdapters mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.teldetra.jubenyu.DataBinderMapperImpl());
    }
}
