package com.weldatra.advodroid.api.base;

/**
 * Base of the API services: holds the ServiceInfo that every request URL is built from.
 */
public class BaseService {
    protected ServiceInfo mServiceInfo;

    public BaseService() {
    }

    public void setServiceInfo(ServiceInfo serviceInfo) {
        mServiceInfo = serviceInfo;
    }
}
