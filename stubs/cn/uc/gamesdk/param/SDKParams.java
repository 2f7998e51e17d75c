/*
 * Stand-in for the UC game SDK (billing and sign-in service, not rebuilt): named parameters of
 * an SDK call.
 */
package cn.uc.gamesdk.param;

import java.util.HashMap;

public class SDKParams extends HashMap<String, Object> {
}
