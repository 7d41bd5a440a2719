/*
 * Callback through which the agreement check reports acceptance via onSuccessResponse.
 */
package cn.lanlelin.privacyagreement;

public interface ResponseInterface {

    public void onSuccessResponse(Object response);

    public void onErrorResponse(Object error);

}
