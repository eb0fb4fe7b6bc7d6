// Stand-in for Alibaba SecurityGuard's IStaticDataStoreComponent (static data store lookups).
package com.taobao.wireless.security.sdk.staticdatastore;

public interface IStaticDataStoreComponent {
    String getExtraData(String key);
}
