package com.weldatra.advodroid.api.base;

/**
 * Base of the API services: holds the ServiceInfo that request URLs are built from.
 */
public class BaseService {
    protected ServiceInfo mServiceInfo;

    public void setServiceInfo(ServiceInfo serviceInfo) {
        mServiceInfo = serviceInfo;
    }
}
