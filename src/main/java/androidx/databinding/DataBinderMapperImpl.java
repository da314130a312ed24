package androidx.databinding;

/** What the databinding processor generates: the mapper that DataBindingUtil loads, merging the app's. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // Merges the app module's generated mapper, so that module's layouts resolve through this
        // one.
        addMapper(new com.elravan.admin.DataBinderMapperImpl());
    }
}
