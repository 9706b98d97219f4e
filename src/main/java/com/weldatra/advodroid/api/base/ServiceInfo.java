package com.weldatra.advodroid.api.base;

/**
 * Where the API lives: the base URLs of its two versions, each ending in "/".
 */
public class ServiceInfo {
    public String mV1ApiPath;
    public String mV2ApiPath;

    public ServiceInfo(String v1ApiPath, String v2ApiPath) {
        mV1ApiPath = v1ApiPath;
        mV2ApiPath = v2ApiPath;
    }
}
