/*
 * Fixes BaseResult's payload type to String under its own class name, adding nothing.
 */
package com.solrino.module_main.bean;

import shared.core.base.response.BaseResult;

public class CheckPasswordResult  extends BaseResult<String> {
}
