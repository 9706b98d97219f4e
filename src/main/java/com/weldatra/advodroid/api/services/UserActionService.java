package com.weldatra.advodroid.api.services;

import com.weldatra.advodroid.api.base.BaseService;
import com.weldatra.advodroid.api.base.ServiceInfo;

/**
 * Service for the user's actions on feed items. No call of it is used yet: it only carries the
 * ServiceInfo like the other services.
 */
public class UserActionService extends BaseService {

    public UserActionService(ServiceInfo serviceInfo) {
        setServiceInfo(serviceInfo);
    }
}
