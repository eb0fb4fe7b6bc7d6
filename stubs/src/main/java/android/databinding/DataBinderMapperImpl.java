// Stands in for the mapper the data-binding compiler generates: DataBindingUtil's static initializer creates it by this name.
// The app's own mapper (com.daltavel.inkstone.DataBinderMapperImpl) is added here when it comes into the build (issue 15).
package android.databinding;

class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
    }
}
