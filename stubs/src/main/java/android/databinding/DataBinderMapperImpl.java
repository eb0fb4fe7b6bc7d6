// Stands in for the mapper the data-binding compiler generates: DataBindingUtil's static initializer creates it by this name.
// It adds the app's own mapper, com.daltavel.inkstone.DataBinderMapperImpl.
package android.databinding;

class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.daltavel.inkstone.DataBinderMapperImpl());
    }
}
