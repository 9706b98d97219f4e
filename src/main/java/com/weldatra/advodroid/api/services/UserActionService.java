package com.weldatra.advodroid.api.services;

import com.weldatra.advodroid.api.base.BaseService;
import com.weldatra.advodroid.api.base.ServiceInfo;

/**
 * Service for the user's actions on feed items; none is called yet.
 */
public class UserActionService extends BaseService {

    public UserActionService(ServiceInfo serviceInfo) {
        setServiceInfo(serviceInfo);
    }
}
