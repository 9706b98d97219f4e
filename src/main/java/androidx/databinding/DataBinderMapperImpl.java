package androidx.databinding;

/**
 * The root mapper that DataBindingUtil loads by this name: the app's mapper, which lists the base
 * adapters' mapper as its dependency.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.weldatra.advodroid.DataBinderMapperImpl());
    }
}
