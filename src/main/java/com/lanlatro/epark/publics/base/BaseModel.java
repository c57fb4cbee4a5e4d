package com.lanlatro.epark.publics.base;

import com.ecar.ecarnetwork.http.api.ApiBox;
import com.lanlatro.epark.publics.http.HttpUrl;
import com.lanlatro.epark.publics.http.api.ApiService;
import com.lanlatro.epark.publics.interfaces.IModel;

/**
 * Base of the models: holds the service of the main backend.
 */
public class BaseModel implements IModel {
    protected ApiService apiService = ApiBox.getInstance().createService(ApiService.class, HttpUrl.Base_Url_Rx);
}
