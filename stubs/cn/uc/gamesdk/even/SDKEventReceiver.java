/*
 * Stand-in for the UC game SDK (billing and sign-in service, not rebuilt): a receiver whose
 * @Subscribe methods hear the SDK's events.
 */
package cn.uc.gamesdk.even;

public class SDKEventReceiver {
}
