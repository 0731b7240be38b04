/*
 * Sends the app's academic requests through Volley and hands each result back through an
 * ApiHandlerListener callback. Each public method builds a success listener and an error listener,
 * pairs them with a URL (most of them built by ApiPaths from the method's arguments) in a
 * StringAuthRequest or a JsonArrayAuthRequest, and adds that request to the queue from
 * NetworkSingleton. It returns before any reply arrives. Text calls pass the reply body to the
 * caller unchanged. Array calls turn each JSON element into an entity object and deliver the whole
 * list. One shared instance and one static Context serve every call; each getInstance call
 * refreshes that Context, which is used both for queuing and for building error text.
 */
package com.ats.android.ack.student.app.util.network;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ats.android.ack.student.app.entity.academic.disclaimer.DisclaimerEntity;
import com.ats.android.ack.student.app.entity.academic.entertransaction.GetEnteredTransactionsEntity;
import com.ats.android.ack.student.app.entity.academic.entertransaction.ItemsEntity;
import com.ats.android.ack.student.app.entity.academic.entertransaction.PostponementSemestersEntity;
import com.ats.android.ack.student.app.entity.academic.entertransaction.ReasonsEntity;
import com.ats.android.ack.student.app.entity.academic.studentpetetion.PetetionTableEntity;
import com.ats.android.ack.student.app.entity.academic.transactions.AcademicEntity;
import com.ats.android.ack.student.app.entity.academic.transcrips.AllTranscriptEntity;
import com.ats.android.ack.student.app.entity.major.GetMajorChangeRequestsEntity;
import com.ats.android.ack.student.app.entity.major.MajorEntity;
import com.ats.android.ack.student.app.entity.major.SemesterEntity;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Keeps no per-request state of its own. Each method call creates its own pair of listeners and
 * its own request, so concurrent calls keep separate callbacks. The only data they share are the
 * two static fields below.
 */
public class ApiAcademicHandler {
    /**
     * Lazily created single instance. getInstance sets it once and nothing here ever clears it, so
     * every caller in the process shares the same object.
     */
    private static ApiAcademicHandler studentHandler;
    /**
     * Holds the Context from the most recent getInstance call. Each request method reads it when
     * it queues its request. Each error listener reads it again later, when a failure arrives, so
     * a later getInstance call with another Context changes the Context used for replies that are
     * still pending.
     */
    @SuppressLint("StaticFieldLeak")
    private static Context mContext;

    /**
     * The constructor is private, so getInstance is the only way to get an instance. Because of
     * that, mContext has always been assigned at least once before any request method can run.
     */
    private ApiAcademicHandler() {
    }

    /**
     * Synchronized so that two threads calling at the same moment cannot both see null and build
     * two instances. The Context assignment also happens under the same lock, so a reader of the
     * returned instance sees the Context that this call stored.
     */
    public static synchronized ApiAcademicHandler getInstance(Context context) {
        // Only the first call creates the instance. Every later call reuses it, whatever Context
        // it passes.
        if (studentHandler == null) {
            studentHandler = new ApiAcademicHandler();
        }
        // Assigned on every call, not only the first, so the newest caller's Context replaces the
        // earlier one for all later requests and for error messages not yet delivered.
        mContext = context;
        return studentHandler;
    }

    /**
     * Student Disclaimer
     *
     * @param stdId            the student id
     * @param deviceToken      the device token
     * @param responseListener the response listener
     */
    public void studentDisclaimer(String stdId, String deviceToken, final ApiHandlerListener<List<DisclaimerEntity>> responseListener) {
        // Receives the reply already parsed into a JSONArray by JsonArrayAuthRequest. It converts
        // the array into DisclaimerEntity objects, one per element, kept in array order.
        com.android.volley.Response.Listener<JSONArray> stringResponseListener = new com.android.volley.Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray responseData) {
                // Logs the whole raw array under the tag RESPONSE before parsing starts, so a
                // reply that later fails to convert still appears in full in the log.
                Log.i("RESPONSE", responseData.toString());

                try {
                    // A fresh list is created for each reply. An empty array skips the loop and
                    // still reaches onSuccess as an empty list; it is not treated as a failure.
                    List<DisclaimerEntity> requestsEntities = new ArrayList<>();

                    for (int i = 0; i < responseData.length(); i++) {
                        // getJSONObject throws JSONException when an element is not an object. For
                        // example, with [{...}, 5] index 0 is converted, then index 1 throws, and
                        // the partly filled list is thrown away. The list keeps whatever
                        // getProperties returns for each new entity.
                        requestsEntities.add(new DisclaimerEntity().getProperties(responseData.getJSONObject(i)));
                    }
                    // Reached only after every element has been converted, so the caller gets
                    // either the complete list or the failure below, never part of the list.
                    responseListener.onSuccess(requestsEntities);
                } catch (JSONException e) {
                    // The JSONException itself is handed to the caller, unlike network failures,
                    // which are rewrapped. onSuccess is not called for this reply.
                    responseListener.onFail(e);
                    e.printStackTrace();
                }
            }
        };

        // Every error listener in this class has this same shape. It prints the VolleyError and
        // gives the caller a new Exception that carries only the text from VolleyErrorHelper, so
        // the original error object and any status details stay behind.
        com.android.volley.Response.ErrorListener errorListener = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                // mContext is read when the error arrives, not when the request was built. The
                // text therefore depends on whichever Context the most recent getInstance call
                // supplied.
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(error.getMessage(), mContext)));
            }
        };
        // Both listeners must exist before this line because the request takes them in its
        // constructor. The URL for this call is built only from stdId and deviceToken.
        JsonArrayAuthRequest authRequest = new JsonArrayAuthRequest(ApiPaths.studentDisclaimer(stdId, deviceToken), stringResponseListener, errorListener);
        // Adding to the queue returns at once. The outcome reaches responseListener later through
        // exactly one of the two listeners above, never as a return value of this method.
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * Disclaimer message
     *
     * @param stdId            the student id
     * @param deviceToken      the device token
     * @param responseListener the response listener
     */
    public void disclaimerMsg(String stdId, String deviceToken, final ApiHandlerListener<String> responseListener) {
        // Text variant of the same flow. StringAuthRequest delivers the reply body as a String,
        // which goes to the caller with no parsing and no logging.
        com.android.volley.Response.Listener<String> stringResponseListener = new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String responseData) {
                // The try surrounds only the caller's own onSuccess. An exception thrown inside
                // that handler is printed and goes no further, so it does not escape into Volley's
                // delivery and does not turn into an onFail call.
                try {
                    responseListener.onSuccess(responseData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        // Converts a network failure into a message-only Exception, the same way as the array
        // methods, so callers handle both kinds of reply alike on failure.
        com.android.volley.Response.ErrorListener errorListener = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(error.getMessage(), mContext)));
            }
        };
        // Takes the same two URL inputs as studentDisclaimer, but this reply stays as text instead
        // of becoming a list.
        StringAuthRequest authRequest = new StringAuthRequest(ApiPaths.disclaimerMsg(stdId, deviceToken), stringResponseListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * Gets conditions.
     *
     * @param stdId            the student id
     * @param deviceToken      the device token
     * @param responseListener the response listener
     */
    public void getCondetions(String stdId, String deviceToken, final ApiHandlerListener<String> responseListener) {
        // Unlike most text methods here, onSuccess is called without a surrounding try. An
        // exception thrown by the caller's handler therefore propagates out of this listener
        // instead of being printed here.
        com.android.volley.Response.Listener<String> stringResponseListener = new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String responseData) {
                responseListener.onSuccess(responseData);
            }
        };

        com.android.volley.Response.ErrorListener errorListener = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(error.getMessage(), mContext)));
            }
        };
        // Only stdId and deviceToken shape this URL. The reply text is handed to onSuccess exactly
        // as received.
        StringAuthRequest authRequest = new StringAuthRequest(ApiPaths.getConditions(stdId, deviceToken), stringResponseListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * Insert loan aids.
     *
     * @param stdId                the student id
     * @param deviceToken          the device token
     * @param loadAidIDSemesterID  the load aid ID semester ID
     * @param enteredLoadAidsIDStr the entered load aids id
     * @param typeName             the type name
     * @param responseListener     the response listener
     */
    public void insertLoanAids(String stdId, String deviceToken, String loadAidIDSemesterID, String enteredLoadAidsIDStr, String typeName, final ApiHandlerListener<String> responseListener) {
        // Also calls onSuccess with no try around it, so an exception from the caller's handler is
        // not caught in this class.
        com.android.volley.Response.Listener<String> stringResponseListener = new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String responseData) {
                responseListener.onSuccess(responseData);
            }
        };

        com.android.volley.Response.ErrorListener errorListener = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(error.getMessage(), mContext)));
            }
        };

        // The try is needed because URLEncoder.encode with a charset name declares the checked
        // UnsupportedEncodingException. Any exception raised while building or queuing the request
        // is printed here and not thrown back to the caller.
        try {
            // typeName is form-encoded before it goes into the URL; the three ids before it are
            // passed as given. For example, "a b&c" becomes "a+b%26c", and non-ASCII characters
            // become their UTF-8 bytes in percent form.
            StringAuthRequest authRequest = new StringAuthRequest(ApiPaths.insertLoanAid(stdId, deviceToken, loadAidIDSemesterID, enteredLoadAidsIDStr, URLEncoder.encode(typeName, "utf-8")), stringResponseListener, errorListener);
            // The request is queued inside the try, so it goes out only when encoding and building
            // the URL have both finished without an exception.
            NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
        } catch (Exception err) {
            err.printStackTrace();
        }


    }

    /**
     * Delete entered loans aids.
     *
     * @param stdId            the student id
     * @param deviceToken      the device token
     * @param responseListener the response listener
     */
    public void deleteEnteredLoansAids(String stdId, String deviceToken, final ApiHandlerListener<String> responseListener) {
        // Passes the reply text straight through. The request carries no record id, only stdId and
        // deviceToken.
        com.android.volley.Response.Listener<String> stringResponseListener = new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String responseData) {
                try {
                    responseListener.onSuccess(responseData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        com.android.volley.Response.ErrorListener errorListener = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(error.getMessage(), mContext)));
            }
        };
        // The URL comes from ApiPaths.deleteEnteredLoansAids with the same two values that the
        // other student-level calls use.
        StringAuthRequest authRequest = new StringAuthRequest(ApiPaths.deleteEnteredLoansAids(stdId, deviceToken), stringResponseListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * Academic transactions.
     *
     * @param stdId            the student id
     * @param deviceToken      the device token
     * @param responseListener the response listener
     */
    public void academicTransactions(String stdId, String deviceToken, final ApiHandlerListener<List<AcademicEntity>> responseListener) {
        // Converts the array into AcademicEntity objects. Each element goes to a new entity's
        // getProperties, and the value that method returns is what gets stored in the list.
        com.android.volley.Response.Listener<JSONArray> stringResponseListener = new com.android.volley.Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray responseData) {
                Log.i("RESPONSE", responseData.toString());

                try {
                    List<AcademicEntity> requestsEntities = new ArrayList<>();

                    // The loop runs exactly length() times because the array is not changed inside
                    // it. Three elements give indexes 0, 1 and 2, added in that order.
                    for (int i = 0; i < responseData.length(); i++) {
                        requestsEntities.add(new AcademicEntity().getProperties(responseData.getJSONObject(i)));
                    }
                    responseListener.onSuccess(requestsEntities);
                } catch (JSONException e) {
                    // If parsing fails, the caller gets onFail with the parse error and gets no
                    // onSuccess for this reply.
                    responseListener.onFail(e);
                    e.printStackTrace();
                }
            }
        };

        com.android.volley.Response.ErrorListener errorListener = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(error.getMessage(), mContext)));
            }
        };
        // The URL for the transaction list is built from stdId and deviceToken. The reply must be
        // a JSON array for JsonArrayAuthRequest to reach the listener above.
        JsonArrayAuthRequest authRequest = new JsonArrayAuthRequest(ApiPaths.academicTransactions(stdId, deviceToken), stringResponseListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * Check halted transcript.
     *
     * @param stdId            the student id
     * @param deviceToken      the device token
     * @param responseListener the response listener
     */
    public void checkHaltedTranscript(String stdId, String deviceToken, final ApiHandlerListener<String> responseListener) {
        // The reply text is given to the caller unchanged. Any meaning of its value, such as a
        // flag, is read by the caller and not here.
        com.android.volley.Response.Listener<String> stringResponseListener = new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String responseData) {
                try {
                    responseListener.onSuccess(responseData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        com.android.volley.Response.ErrorListener errorListener = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(error.getMessage(), mContext)));
            }
        };
        // Built from stdId and deviceToken only. Like the other text calls, it uses
        // StringAuthRequest so that the body is not parsed as JSON.
        StringAuthRequest authRequest = new StringAuthRequest(ApiPaths.checkHaltedTranscript(stdId, deviceToken), stringResponseListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * Check crf date transcript.
     *
     * @param stdId            the student id
     * @param deviceToken      the device token
     * @param date1            date 1
     * @param date2            date 2
     * @param date3            date 3
     * @param date4            date 4
     * @param date5            date 5
     * @param date6            date 6
     * @param responseListener the response listener
     */
    public void checkCRFDateTranscript(String stdId, String deviceToken, String date1, String date2, String date3, String date4, String date5, String date6, final ApiHandlerListener<String> responseListener) {
        // Passes the reply text straight through. Exceptions from the caller's handler are printed
        // and not turned into onFail.
        com.android.volley.Response.Listener<String> stringResponseListener = new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String responseData) {
                try {
                    responseListener.onSuccess(responseData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        com.android.volley.Response.ErrorListener errorListener = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(error.getMessage(), mContext)));
            }
        };
        // The six dates go to ApiPaths in order, date1 to date6, with no formatting or encoding in
        // this method. Each one reaches the URL in whatever string form the caller supplied.
        StringAuthRequest authRequest = new StringAuthRequest(ApiPaths.checkCRFDateTranscript(stdId, deviceToken, date1, date2, date3, date4, date5, date6), stringResponseListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * Update crf date transcript.
     *
     * @param stdId            the student id
     * @param deviceToken      the device token
     * @param responseListener the response listener
     */
    public void updateCRFDateTranscript(String stdId, String deviceToken, final ApiHandlerListener<String> responseListener) {
        // Passes the reply text straight through to onSuccess.
        com.android.volley.Response.Listener<String> stringResponseListener = new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String responseData) {
                try {
                    responseListener.onSuccess(responseData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        com.android.volley.Response.ErrorListener errorListener = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(error.getMessage(), mContext)));
            }
        };
        // Takes no date arguments, unlike checkCRFDateTranscript. Only stdId and deviceToken reach
        // the URL.
        StringAuthRequest authRequest = new StringAuthRequest(ApiPaths.updateCRFDateTranscript(stdId, deviceToken), stringResponseListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * All transcript.
     *
     * @param stdId            the student id
     * @param deviceToken      the device token
     * @param responseListener the response listener
     */
    public void allTranscript(String stdId, String deviceToken, final ApiHandlerListener<List<AllTranscriptEntity>> responseListener) {
        // Converts each element of the array into an AllTranscriptEntity, keeping the server's
        // order, and logs the raw array first.
        com.android.volley.Response.Listener<JSONArray> stringResponseListener = new com.android.volley.Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray responseData) {
                Log.i("RESPONSE", responseData.toString());

                try {
                    List<AllTranscriptEntity> requestsEntities = new ArrayList<>();

                    for (int i = 0; i < responseData.length(); i++) {
                        // A non-object element stops the loop with JSONException. The caller then
                        // gets onFail with no list at all, not a shorter list.
                        requestsEntities.add(new AllTranscriptEntity().getProperties(responseData.getJSONObject(i)));
                    }
                    responseListener.onSuccess(requestsEntities);
                } catch (JSONException e) {
                    responseListener.onFail(e);
                    e.printStackTrace();
                }
            }
        };

        com.android.volley.Response.ErrorListener errorListener = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(error.getMessage(), mContext)));
            }
        };
        // The URL is built from stdId and deviceToken. JsonArrayAuthRequest hands over the reply
        // already parsed as an array.
        JsonArrayAuthRequest authRequest = new JsonArrayAuthRequest(ApiPaths.allTranscript(stdId, deviceToken), stringResponseListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * Gets items.
     *
     * @param stdId            the student id
     * @param deviceToken      the device token
     * @param responseListener the response listener
     */
    public void items(String stdId, String deviceToken, final ApiHandlerListener<List<ItemsEntity>> responseListener) {
        // Converts the array into ItemsEntity objects, one for each element, in array order.
        com.android.volley.Response.Listener<JSONArray> stringResponseListener = new com.android.volley.Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray responseData) {
                Log.i("RESPONSE", responseData.toString());

                try {
                    List<ItemsEntity> requestsEntities = new ArrayList<>();

                    for (int i = 0; i < responseData.length(); i++) {
                        // For a reply of [] the loop body never runs and onSuccess receives an
                        // empty list.
                        requestsEntities.add(new ItemsEntity().getProperties(responseData.getJSONObject(i)));
                    }
                    responseListener.onSuccess(requestsEntities);
                } catch (JSONException e) {
                    responseListener.onFail(e);
                    e.printStackTrace();
                }
            }
        };

        com.android.volley.Response.ErrorListener errorListener = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(error.getMessage(), mContext)));
            }
        };
        // The item list is requested with stdId and deviceToken only.
        JsonArrayAuthRequest authRequest = new JsonArrayAuthRequest(ApiPaths.items(stdId, deviceToken), stringResponseListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * Save entered transaction.
     *
     * @param stdId             the student id
     * @param deviceToken       the device token
     * @param transactionDegree transaction degree
     * @param reason            reason
     * @param buildingId        building id
     * @param roomId            room id
     * @param semesterId        semester id
     * @param itemId            item id
     * @param loadAidId         load aid id
     * @param applyTo           apply to
     * @param date              date
     * @param responseListener  the response listener
     */
    public void saveEnteredTransaction(String stdId, String deviceToken, String transactionDegree, String reason, String buildingId, String roomId, String semesterId, String itemId, String loadAidId, String applyTo, String date, final ApiHandlerListener<String> responseListener) {
        // Passes the reply text straight through. A failing caller handler is only printed.
        com.android.volley.Response.Listener<String> stringResponseListener = new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String responseData) {
                try {
                    responseListener.onSuccess(responseData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        com.android.volley.Response.ErrorListener errorListener = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(error.getMessage(), mContext)));
            }
        };
        // Eleven values go to ApiPaths in this method's parameter order: stdId, deviceToken,
        // transactionDegree, reason, buildingId, roomId, semesterId, itemId, loadAidId, applyTo,
        // date. None is encoded here, unlike typeName in insertLoanAids.
        StringAuthRequest authRequest = new StringAuthRequest(ApiPaths.saveEnteredTransaction(stdId, deviceToken, transactionDegree, reason, buildingId, roomId, semesterId, itemId, loadAidId, applyTo, date), stringResponseListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * Validate entered transaction.
     *
     * @param stdId            the student id
     * @param deviceToken      the device token
     * @param transactionDeg   transaction degree
     * @param itemId           item id
     * @param semesterId       semester id
     * @param roomId           room id
     * @param reason           reason
     * @param responseListener the response listener
     */
    public void validateEnteredTransaction(String stdId, String deviceToken, String transactionDeg, String itemId, String semesterId, String roomId, String reason, final ApiHandlerListener<String> responseListener) {
        // Passes the reply text straight through to onSuccess.
        com.android.volley.Response.Listener<String> stringResponseListener = new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String responseData) {
                try {
                    responseListener.onSuccess(responseData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        com.android.volley.Response.ErrorListener errorListener = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(error.getMessage(), mContext)));
            }
        };
        // Seven values go to ApiPaths in parameter order. Here itemId comes before semesterId, the
        // reverse of checkCanDoTransactionWS, so callers must not swap the two when switching
        // between these methods.
        StringAuthRequest authRequest = new StringAuthRequest(ApiPaths.validateEnteredTransaction(stdId, deviceToken, transactionDeg, itemId, semesterId, roomId, reason), stringResponseListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * Check can do transaction web service.
     *
     * @param stdId            the student id
     * @param deviceToken      the device token
     * @param transactionId    transaction id
     * @param transactionDeg   transaction degree
     * @param semesterId       semester id
     * @param itemId           item id
     * @param reasonId         reason id
     * @param roomId           room id
     * @param responseListener the response listener
     */
    public void checkCanDoTransactionWS(String stdId, String deviceToken, String transactionId, String transactionDeg, String semesterId, String itemId, String reasonId, String roomId, final ApiHandlerListener<String> responseListener) {
        // Passes the reply text straight through to onSuccess.
        com.android.volley.Response.Listener<String> stringResponseListener = new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String responseData) {
                try {
                    responseListener.onSuccess(responseData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        com.android.volley.Response.ErrorListener errorListener = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(error.getMessage(), mContext)));
            }
        };
        // Eight values go to ApiPaths in parameter order, with semesterId before itemId. This call
        // sends a reasonId, where validateEnteredTransaction sends a reason string.
        StringAuthRequest authRequest = new StringAuthRequest(ApiPaths.checkCanDoTransactionWS(stdId, deviceToken, transactionId, transactionDeg, semesterId, itemId, reasonId, roomId), stringResponseListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * Gets reasons.
     *
     * @param stdId            the student id
     * @param deviceToken      the device token
     * @param responseListener the response listener
     */
    public void reasons(String stdId, String deviceToken, final ApiHandlerListener<List<ReasonsEntity>> responseListener) {
        // Converts the array into ReasonsEntity objects, one for each element, after logging the
        // raw reply.
        com.android.volley.Response.Listener<JSONArray> stringResponseListener = new com.android.volley.Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray responseData) {
                Log.i("RESPONSE", responseData.toString());

                try {
                    List<ReasonsEntity> requestsEntities = new ArrayList<>();

                    for (int i = 0; i < responseData.length(); i++) {
                        // Each element is read with getJSONObject. A non-object element aborts the
                        // whole conversion, and the caller gets onFail.
                        requestsEntities.add(new ReasonsEntity().getProperties(responseData.getJSONObject(i)));
                    }
                    responseListener.onSuccess(requestsEntities);
                } catch (JSONException e) {
                    responseListener.onFail(e);
                    e.printStackTrace();
                }
            }
        };

        com.android.volley.Response.ErrorListener errorListener = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(error.getMessage(), mContext)));
            }
        };
        // The reasons list is requested with stdId and deviceToken only.
        JsonArrayAuthRequest authRequest = new JsonArrayAuthRequest(ApiPaths.reasons(stdId, deviceToken), stringResponseListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * Gets entered transactions.
     *
     * @param stdId            the student id
     * @param deviceToken      the device token
     * @param responseListener the response listener
     */
    public void getEnteredTransactions(String stdId, String deviceToken, final ApiHandlerListener<List<GetEnteredTransactionsEntity>> responseListener) {
        // Converts the array into GetEnteredTransactionsEntity objects in array order.
        com.android.volley.Response.Listener<JSONArray> stringResponseListener = new com.android.volley.Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray responseData) {
                Log.i("RESPONSE", responseData.toString());

                try {
                    List<GetEnteredTransactionsEntity> requestsEntities = new ArrayList<>();

                    for (int i = 0; i < responseData.length(); i++) {
                        // The list holds what getProperties returns for each element. An empty
                        // reply produces an empty list delivered through onSuccess.
                        requestsEntities.add(new GetEnteredTransactionsEntity().getProperties(responseData.getJSONObject(i)));
                    }
                    responseListener.onSuccess(requestsEntities);
                } catch (JSONException e) {
                    responseListener.onFail(e);
                    e.printStackTrace();
                }
            }
        };

        com.android.volley.Response.ErrorListener errorListener = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(error.getMessage(), mContext)));
            }
        };
        // Built from stdId and deviceToken; the reply must be a JSON array.
        JsonArrayAuthRequest authRequest = new JsonArrayAuthRequest(ApiPaths.getEnteredTransactions(stdId, deviceToken), stringResponseListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * Postponement period.
     *
     * @param date             the date
     * @param responseListener the response listener
     */
    public void postponementPeriod(String date, final ApiHandlerListener<List<PostponementSemestersEntity>> responseListener) {
        // Converts the array into PostponementSemestersEntity objects, the same entity type that
        // postponementSemesters, fromPostponementSemesters and toSemestersPostponement deliver, so
        // all four hand back lists of one type.
        com.android.volley.Response.Listener<JSONArray> stringResponseListener = new com.android.volley.Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray responseData) {
                Log.i("RESPONSE", responseData.toString());

                try {
                    List<PostponementSemestersEntity> requestsEntities = new ArrayList<>();

                    for (int i = 0; i < responseData.length(); i++) {
                        // One entity for each array element, in order. A non-object element sends
                        // the JSONException to onFail.
                        requestsEntities.add(new PostponementSemestersEntity().getProperties(responseData.getJSONObject(i)));
                    }
                    responseListener.onSuccess(requestsEntities);
                } catch (JSONException e) {
                    responseListener.onFail(e);
                    e.printStackTrace();
                }
            }
        };

        com.android.volley.Response.ErrorListener errorListener = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(error.getMessage(), mContext)));
            }
        };
        JsonArrayAuthRequest authRequest = new JsonArrayAuthRequest("", stringResponseListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * Postponement semester.
     *
     * @param stdId             the student id
     * @param deviceToken       the device token
     * @param currentSemesterId current semester id
     * @param responseListener  the response listener
     */
    public void postponementSemesters(String stdId, String deviceToken, String currentSemesterId, final ApiHandlerListener<List<PostponementSemestersEntity>> responseListener) {
        // Converts the array into PostponementSemestersEntity objects. The request below passes
        // currentSemesterId before deviceToken, which differs from this method's own parameter
        // order.
        com.android.volley.Response.Listener<JSONArray> stringResponseListener = new com.android.volley.Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray responseData) {
                Log.i("RESPONSE", responseData.toString());

                try {
                    List<PostponementSemestersEntity> requestsEntities = new ArrayList<>();

                    for (int i = 0; i < responseData.length(); i++) {
                        // Each element becomes one entity through getProperties. The list reaches
                        // onSuccess only if every element converted.
                        requestsEntities.add(new PostponementSemestersEntity().getProperties(responseData.getJSONObject(i)));
                    }
                    responseListener.onSuccess(requestsEntities);
                } catch (JSONException e) {
                    responseListener.onFail(e);
                    e.printStackTrace();
                }
            }
        };

        com.android.volley.Response.ErrorListener errorListener = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(error.getMessage(), mContext)));
            }
        };
        // currentSemesterId is the only input besides the student id and token; it fills the
        // URL's semester segment and the token its language segment, as in the other calls.
        JsonArrayAuthRequest authRequest = new JsonArrayAuthRequest(ApiPaths.postponementSemesters(stdId, currentSemesterId, deviceToken), stringResponseListener, errorListener);
        // Queued like every other call here. The result arrives later through the listeners above.
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * From postponement semesters.
     *
     * @param stdId            the student id
     * @param deviceToken      the device token
     * @param date             the date
     * @param responseListener the response listener
     */
    public void fromPostponementSemesters(String stdId, String deviceToken, String date, final ApiHandlerListener<List<PostponementSemestersEntity>> responseListener) {
        // Converts the array into PostponementSemestersEntity objects, using the same parsing
        // steps as the other postponement methods.
        com.android.volley.Response.Listener<JSONArray> stringResponseListener = new com.android.volley.Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray responseData) {
                Log.i("RESPONSE", responseData.toString());

                try {
                    List<PostponementSemestersEntity> requestsEntities = new ArrayList<>();

                    for (int i = 0; i < responseData.length(); i++) {
                        // A non-object element stops the loop, and the caller receives onFail
                        // instead of a partial list.
                        requestsEntities.add(new PostponementSemestersEntity().getProperties(responseData.getJSONObject(i)));
                    }
                    responseListener.onSuccess(requestsEntities);
                } catch (JSONException e) {
                    responseListener.onFail(e);
                    e.printStackTrace();
                }
            }
        };

        com.android.volley.Response.ErrorListener errorListener = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(error.getMessage(), mContext)));
            }
        };
        JsonArrayAuthRequest authRequest = new JsonArrayAuthRequest("", stringResponseListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * To semesters postponement.
     *
     * @param stdId            the student id
     * @param deviceToken      the device token
     * @param id               id
     * @param responseListener the response listener
     */
    public void toSemestersPostponement(String stdId, String deviceToken, String id, final ApiHandlerListener<List<PostponementSemestersEntity>> responseListener) {
        // Converts the array into PostponementSemestersEntity objects after logging the raw reply
        // under RESPONSE.
        com.android.volley.Response.Listener<JSONArray> stringResponseListener = new com.android.volley.Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray responseData) {
                Log.i("RESPONSE", responseData.toString());

                try {
                    List<PostponementSemestersEntity> requestsEntities = new ArrayList<>();

                    for (int i = 0; i < responseData.length(); i++) {
                        // An empty array gives an empty list through onSuccess. Any non-object
                        // element gives onFail instead.
                        requestsEntities.add(new PostponementSemestersEntity().getProperties(responseData.getJSONObject(i)));
                    }
                    responseListener.onSuccess(requestsEntities);
                } catch (JSONException e) {
                    responseListener.onFail(e);
                    e.printStackTrace();
                }
            }
        };

        com.android.volley.Response.ErrorListener errorListener = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(error.getMessage(), mContext)));
            }
        };
        JsonArrayAuthRequest authRequest = new JsonArrayAuthRequest("", stringResponseListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * Delete entered transaction.
     *
     * @param stdId            the student id
     * @param deviceToken      the device token
     * @param transactionId    transaction id
     * @param responseListener the response listener
     */
    public void deleteEnteredTransaction(String stdId, String deviceToken, String transactionId, final ApiHandlerListener<String> responseListener) {
        // Passes the reply text straight through to onSuccess.
        com.android.volley.Response.Listener<String> stringResponseListener = new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String responseData) {
                try {
                    responseListener.onSuccess(responseData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        com.android.volley.Response.ErrorListener errorListener = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(error.getMessage(), mContext)));
            }
        };
        // transactionId is passed third, after stdId and deviceToken, and is forwarded unchanged.
        StringAuthRequest authRequest = new StringAuthRequest(ApiPaths.deleteEnteredTransaction(stdId, deviceToken, transactionId), stringResponseListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * Check halted student.
     *
     * @param stdId            the student id
     * @param deviceToken      the device token
     * @param responseListener the response listener
     */
    public void checkHaltedStudent(String stdId, String deviceToken, final ApiHandlerListener<String> responseListener) {
        // Passes the reply text straight through. Any meaning of its value is read by the caller.
        com.android.volley.Response.Listener<String> stringResponseListener = new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String responseData) {
                try {
                    responseListener.onSuccess(responseData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        com.android.volley.Response.ErrorListener errorListener = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(error.getMessage(), mContext)));
            }
        };
        // Built from stdId and deviceToken only.
        StringAuthRequest authRequest = new StringAuthRequest(ApiPaths.checkHaltedStudent(stdId, deviceToken), stringResponseListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * Check can withdrawal course.
     *
     * @param stdId            the student id
     * @param deviceToken      the device token
     * @param semesterId       semester id
     * @param couseId          course id
     * @param responseListener the response listener
     */
    public void checkCanWithdrawalCourse(String stdId, String deviceToken, String semesterId, String couseId, final ApiHandlerListener<String> responseListener) {
        // Passes the reply text straight through. The request below passes semesterId and couseId
        // between stdId and deviceToken, which is not this method's parameter order.
        com.android.volley.Response.Listener<String> stringResponseListener = new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String responseData) {
                try {
                    responseListener.onSuccess(responseData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        com.android.volley.Response.ErrorListener errorListener = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(error.getMessage(), mContext)));
            }
        };
        // semesterId and couseId fill the URL's semester and course segments; the token takes the
        // language slot, which this URL leaves out.
        StringAuthRequest authRequest = new StringAuthRequest(ApiPaths.checkCanWithdrawalCourse(stdId, semesterId, couseId, deviceToken), stringResponseListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * Save withdrawal course request.
     *
     * @param stdId            the student id
     * @param deviceToken      the device token
     * @param courseId         course id
     * @param semesterId       semester id
     * @param reason           the reason
     * @param responseListener the response listener
     */
    public void saveWithdrawalCourseRequest(String stdId, String deviceToken, String courseId, String semesterId, String reason, final ApiHandlerListener<String> responseListener) {
        // Passes the reply text straight through. The request below sends the values as stdId,
        // semesterId, reason, courseId, deviceToken, while this method's parameters list courseId
        // first.
        com.android.volley.Response.Listener<String> stringResponseListener = new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String responseData) {
                try {
                    responseListener.onSuccess(responseData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        com.android.volley.Response.ErrorListener errorListener = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(error.getMessage(), mContext)));
            }
        };
        // courseId, semesterId and reason go into the URL's segments of the same meaning, and
        // reason is passed as given with no encoding in this method.
        StringAuthRequest authRequest = new StringAuthRequest(ApiPaths.saveWithdrawalCourseRequest(stdId, semesterId, reason, courseId, deviceToken), stringResponseListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * Delete withdrawal course request.
     *
     * @param stdId            the student id
     * @param deviceToken      the device token
     * @param courseId         course id
     * @param semesterId       semester id
     * @param responseListener the response listener
     */
    public void deleteWithdrawalCourseRequest(String stdId, String deviceToken, String courseId, String semesterId, final ApiHandlerListener<String> responseListener) {
        // Passes the reply text straight through. The request below puts semesterId before
        // courseId, the reverse of this method's parameters, matching the order the save call
        // uses.
        com.android.volley.Response.Listener<String> stringResponseListener = new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String responseData) {
                try {
                    responseListener.onSuccess(responseData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        com.android.volley.Response.ErrorListener errorListener = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(error.getMessage(), mContext)));
            }
        };
        // Same course and semester pair as the save call, each in its URL segment.
        StringAuthRequest authRequest = new StringAuthRequest(ApiPaths.deleteWithdrawalCourseRequest(stdId, semesterId, courseId, deviceToken), stringResponseListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * Check semester.
     *
     * @param stdId            the student id
     * @param deviceToken      the device token
     * @param responseListener the response listener
     */
    public void checkSemester(String stdId, String deviceToken, final ApiHandlerListener<List<SemesterEntity>> responseListener) {
        // Converts the array into SemesterEntity objects, the same type that getStudyTypes,
        // getCampuses and getFacuilties return.
        com.android.volley.Response.Listener<JSONArray> stringResponseListener = new com.android.volley.Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray responseData) {
                Log.i("RESPONSE", responseData.toString());

                try {
                    List<SemesterEntity> requestsEntities = new ArrayList<>();

                    for (int i = 0; i < responseData.length(); i++) {
                        // Each element becomes one SemesterEntity. A non-object element makes the
                        // caller receive onFail.
                        requestsEntities.add(new SemesterEntity().getProperties(responseData.getJSONObject(i)));
                    }
                    responseListener.onSuccess(requestsEntities);
                } catch (JSONException e) {
                    responseListener.onFail(e);
                    e.printStackTrace();
                }
            }
        };

        com.android.volley.Response.ErrorListener errorListener = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(error.getMessage(), mContext)));
            }
        };
        // Requested with stdId and deviceToken only. The reply must be a JSON array.
        JsonArrayAuthRequest authRequest = new JsonArrayAuthRequest(ApiPaths.checkSemester(stdId, deviceToken), stringResponseListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * Check num of semesters.
     *
     * @param stdId            the student id
     * @param deviceToken      the device token
     * @param semesterId       semester id
     * @param responseListener the response listener
     */
    public void checkNumOfSemesters(String stdId, String deviceToken, String semesterId, final ApiHandlerListener<String> responseListener) {
        // Passes the reply text straight through to onSuccess.
        com.android.volley.Response.Listener<String> stringResponseListener = new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String responseData) {
                try {
                    responseListener.onSuccess(responseData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        com.android.volley.Response.ErrorListener errorListener = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(error.getMessage(), mContext)));
            }
        };
        // semesterId is passed third, after stdId and deviceToken, without any change.
        StringAuthRequest authRequest = new StringAuthRequest(ApiPaths.checkNumOfSemesters(stdId, deviceToken, semesterId), stringResponseListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * Check policies.
     *
     * @param stdId            the student id
     * @param deviceToken      the device token
     * @param context          context
     * @param academicYearId   academic year id
     * @param semesterTypeId   semester type id
     * @param semesterId       semester id
     * @param countryId        country id
     * @param totalDays        total days
     * @param responseListener the response listener
     */
    public void checkPolicies(String stdId, String deviceToken, String context, String academicYearId, String semesterTypeId, String semesterId, String countryId, String totalDays, final ApiHandlerListener<String> responseListener) {
        // Passes the reply text straight through. The String parameter named context is a plain
        // URL value and has nothing to do with the Android Context held in mContext.
        com.android.volley.Response.Listener<String> stringResponseListener = new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String responseData) {
                try {
                    responseListener.onSuccess(responseData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        com.android.volley.Response.ErrorListener errorListener = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(error.getMessage(), mContext)));
            }
        };
        // Eight values go to ApiPaths in parameter order, including the String context and
        // totalDays as given. Nothing is encoded here.
        StringAuthRequest authRequest = new StringAuthRequest(ApiPaths.checkPolicies(stdId, deviceToken, context, academicYearId, semesterTypeId, semesterId, countryId, totalDays), stringResponseListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * Get study type.
     *
     * @param stdId            the student id
     * @param deviceToken      the device token
     * @param context          context
     * @param academicYearId   academic year id
     * @param semesterType     semester type
     * @param programId        program id
     * @param currentLevel     current level
     * @param countryId        country id
     * @param nationalityId    nationality id
     * @param responseListener the response listener
     */
    public void getStudyTypes(String stdId, String deviceToken, String context, String academicYearId, String semesterType, String programId, String currentLevel, String countryId, String nationalityId, final ApiHandlerListener<List<SemesterEntity>> responseListener) {
        // Converts the array into SemesterEntity objects. getStudyTypes begins a chain of
        // parameter lists: getCampuses adds studyType and gender, getFacuilties adds campusId, and
        // getMajors adds facultyId.
        com.android.volley.Response.Listener<JSONArray> stringResponseListener = new com.android.volley.Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray responseData) {
                Log.i("RESPONSE", responseData.toString());

                try {
                    List<SemesterEntity> requestsEntities = new ArrayList<>();

                    for (int i = 0; i < responseData.length(); i++) {
                        // Each element becomes one SemesterEntity, in order. A non-object element
                        // gives onFail.
                        requestsEntities.add(new SemesterEntity().getProperties(responseData.getJSONObject(i)));
                    }
                    responseListener.onSuccess(requestsEntities);
                } catch (JSONException e) {
                    responseListener.onFail(e);
                    e.printStackTrace();
                }
            }
        };

        com.android.volley.Response.ErrorListener errorListener = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(error.getMessage(), mContext)));
            }
        };
        // Nine values go to ApiPaths in parameter order. The String context is forwarded as a URL
        // value, not as the Android Context.
        JsonArrayAuthRequest authRequest = new JsonArrayAuthRequest(ApiPaths.getStudyTypes(stdId, deviceToken, context, academicYearId, semesterType, programId, currentLevel, countryId, nationalityId), stringResponseListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * Gets campuses.
     *
     * @param stdId            the student id
     * @param deviceToken      the device token
     * @param context          context
     * @param academicYearId   academic year id
     * @param semesterType     semester type
     * @param programId        program id
     * @param currentLevel     current level
     * @param countryId        country id
     * @param nationalityId    nationality id
     * @param studyType        study type
     * @param gender           the gender
     * @param responseListener the response listener
     */
    public void getCampuses(String stdId, String deviceToken, String context, String academicYearId, String semesterType, String programId, String currentLevel, String countryId, String nationalityId, String studyType, String gender, final ApiHandlerListener<List<SemesterEntity>> responseListener) {
        // Converts the array into SemesterEntity objects. It takes the getStudyTypes arguments
        // plus studyType and gender.
        com.android.volley.Response.Listener<JSONArray> stringResponseListener = new com.android.volley.Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray responseData) {
                Log.i("RESPONSE", responseData.toString());

                try {
                    List<SemesterEntity> requestsEntities = new ArrayList<>();

                    for (int i = 0; i < responseData.length(); i++) {
                        // One SemesterEntity for each element. An empty array yields an empty list
                        // through onSuccess.
                        requestsEntities.add(new SemesterEntity().getProperties(responseData.getJSONObject(i)));
                    }
                    responseListener.onSuccess(requestsEntities);
                } catch (JSONException e) {
                    responseListener.onFail(e);
                    e.printStackTrace();
                }
            }
        };

        com.android.volley.Response.ErrorListener errorListener = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(error.getMessage(), mContext)));
            }
        };
        // Eleven values go to ApiPaths in parameter order, ending with studyType and gender.
        JsonArrayAuthRequest authRequest = new JsonArrayAuthRequest(ApiPaths.getCampuses(stdId, deviceToken, context, academicYearId, semesterType, programId, currentLevel, countryId, nationalityId, studyType, gender), stringResponseListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * Gets faculties.
     *
     * @param stdId            the student id
     * @param deviceToken      the device token
     * @param context          context
     * @param academicYearId   academic year id
     * @param semesterType     semester type
     * @param programId        program id
     * @param currentLevel     current level
     * @param countryId        country id
     * @param nationalityId    nationality id
     * @param studyType        study type
     * @param campusId         campus id
     * @param gender           the gender
     * @param responseListener the response listener
     */
    public void getFacuilties(String stdId, String deviceToken, String context, String academicYearId, String semesterType, String programId, String currentLevel, String countryId, String nationalityId, String studyType, String campusId, String gender, final ApiHandlerListener<List<SemesterEntity>> responseListener) {
        // Converts the array into SemesterEntity objects. It takes the getCampuses arguments plus
        // campusId, placed before gender.
        com.android.volley.Response.Listener<JSONArray> stringResponseListener = new com.android.volley.Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray responseData) {
                Log.i("RESPONSE", responseData.toString());

                try {
                    List<SemesterEntity> requestsEntities = new ArrayList<>();

                    for (int i = 0; i < responseData.length(); i++) {
                        // One SemesterEntity for each element, in the order they appear in the
                        // reply.
                        requestsEntities.add(new SemesterEntity().getProperties(responseData.getJSONObject(i)));
                    }
                    responseListener.onSuccess(requestsEntities);
                } catch (JSONException e) {
                    responseListener.onFail(e);
                    e.printStackTrace();
                }
            }
        };

        com.android.volley.Response.ErrorListener errorListener = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(error.getMessage(), mContext)));
            }
        };
        // Twelve values go to ApiPaths in parameter order, with campusId between studyType and
        // gender.
        JsonArrayAuthRequest authRequest = new JsonArrayAuthRequest(ApiPaths.getFaculties(stdId, deviceToken, context, academicYearId, semesterType, programId, currentLevel, countryId, nationalityId, studyType, campusId, gender), stringResponseListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * Gets majors.
     *
     * @param stdId             the student id
     * @param deviceToken       the device token
     * @param context           context
     * @param academicYearId    academic year id
     * @param semesterType      semester type
     * @param programId         program id
     * @param currentLevel      current level
     * @param countryId         country id
     * @param nationalityId     nationality id
     * @param studyType         study type
     * @param campusId          campus id
     * @param facultyId         faculty id
     * @param gender            the gender
     * @param responseListener  the response listener
     */
    public void getMajors(String stdId, String deviceToken, String context, String academicYearId, String semesterType, String programId, String currentLevel, String countryId, String nationalityId, String studyType, String campusId, String facultyId, String gender, final ApiHandlerListener<List<MajorEntity>> responseListener) {
        // Converts the array into MajorEntity objects, the only method here that yields that type.
        // It takes the getFacuilties arguments plus facultyId, placed before gender.
        com.android.volley.Response.Listener<JSONArray> stringResponseListener = new com.android.volley.Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray responseData) {
                Log.i("RESPONSE", responseData.toString());

                try {
                    List<MajorEntity> requestsEntities = new ArrayList<>();

                    for (int i = 0; i < responseData.length(); i++) {
                        // One MajorEntity for each element. A non-object element stops the loop,
                        // and the caller gets onFail.
                        requestsEntities.add(new MajorEntity().getProperties(responseData.getJSONObject(i)));
                    }
                    responseListener.onSuccess(requestsEntities);
                } catch (JSONException e) {
                    responseListener.onFail(e);
                    e.printStackTrace();
                }
            }
        };

        com.android.volley.Response.ErrorListener errorListener = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(error.getMessage(), mContext)));
            }
        };
        // Thirteen values go to ApiPaths in parameter order, the longest argument list in this
        // class.
        JsonArrayAuthRequest authRequest = new JsonArrayAuthRequest(ApiPaths.getMajors(stdId, deviceToken, context, academicYearId, semesterType, programId, currentLevel, countryId, nationalityId, studyType, campusId, facultyId, gender), stringResponseListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * Check major policies.
     *
     * @param stdId             the student id
     * @param deviceToken       the device token
     * @param context           context
     * @param academicYearId    academic year id
     * @param semesterType      semester type
     * @param programId         program id
     * @param currentLevel      current level
     * @param countryId         country id
     * @param nationalityId     nationality id
     * @param studyType         study type
     * @param campusId          campus id
     * @param facultyId         faculty id
     * @param responseListener  the response listener
     */
    public void checkMajorPolicies(String stdId, String deviceToken, String context, String academicYearId, String semesterType, String programId, String currentLevel, String countryId, String nationalityId, String studyType, String campusId, String facultyId, final ApiHandlerListener<String> responseListener) {
        // Passes the reply text straight through. Its arguments match getMajors without gender.
        com.android.volley.Response.Listener<String> stringResponseListener = new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String responseData) {
                try {
                    responseListener.onSuccess(responseData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        com.android.volley.Response.ErrorListener errorListener = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(error.getMessage(), mContext)));
            }
        };
        // Twelve values go to ApiPaths in parameter order, ending with campusId and facultyId.
        StringAuthRequest authRequest = new StringAuthRequest(ApiPaths.checkMajorPolicies(stdId, deviceToken, context, academicYearId, semesterType, programId, currentLevel, countryId, nationalityId, studyType, campusId, facultyId), stringResponseListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * Insert major change request.
     *
     * @param stdId             the student id
     * @param deviceToken       the device token
     * @param academicYearId    academic year id
     * @param semesterType      semester type
     * @param programId         program id
     * @param currentLevelId    current level id
     * @param countryId         country id
     * @param nationalityId     nationality id
     * @param studyType         study type
     * @param campusTo          campus to
     * @param facultyId         faculty id
     * @param responseListener  the response listener
     */
    public void insertMajorChangeRequest(String stdId, String deviceToken, String academicYearId, String semesterType, String programId, String currentLevelId, String countryId, String nationalityId, String studyType, String campusTo, String facultyId, final ApiHandlerListener<String> responseListener) {
        // Passes the reply text straight through. Unlike the lookup calls above, it takes no
        // String context and no gender, and it calls the campus value campusTo.
        com.android.volley.Response.Listener<String> stringResponseListener = new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String responseData) {
                try {
                    responseListener.onSuccess(responseData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        com.android.volley.Response.ErrorListener errorListener = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(error.getMessage(), mContext)));
            }
        };
        // Eleven values go to ApiPaths in parameter order, with campusTo where the lookups pass
        // campusId.
        StringAuthRequest authRequest = new StringAuthRequest(ApiPaths.insertMajorChangeRequest(stdId, deviceToken, academicYearId, semesterType, programId, currentLevelId, countryId, nationalityId, studyType, campusTo, facultyId), stringResponseListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * Gets major change requests.
     *
     * @param stdId            the student id
     * @param deviceToken      the device token
     * @param funTypeId        fun type id
     * @param context          context
     * @param responseListener the response listener
     */
    public void getMajorChangeRequests(String stdId, String deviceToken, String funTypeId, String context, final ApiHandlerListener<List<GetMajorChangeRequestsEntity>> responseListener) {
        // Converts the array into GetMajorChangeRequestsEntity objects after logging the raw
        // reply.
        com.android.volley.Response.Listener<JSONArray> stringResponseListener = new com.android.volley.Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray responseData) {
                Log.i("RESPONSE", responseData.toString());

                try {
                    List<GetMajorChangeRequestsEntity> requestsEntities = new ArrayList<>();

                    for (int i = 0; i < responseData.length(); i++) {
                        // One entity for each element, in array order. A parse failure sends
                        // onFail and no list.
                        requestsEntities.add(new GetMajorChangeRequestsEntity().getProperties(responseData.getJSONObject(i)));
                    }
                    responseListener.onSuccess(requestsEntities);
                } catch (JSONException e) {
                    responseListener.onFail(e);
                    e.printStackTrace();
                }
            }
        };

        com.android.volley.Response.ErrorListener errorListener = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(error.getMessage(), mContext)));
            }
        };
        // funTypeId and context follow stdId and deviceToken in the URL arguments, in that order.
        JsonArrayAuthRequest authRequest = new JsonArrayAuthRequest(ApiPaths.getMajorChangeRequests(stdId, deviceToken, funTypeId, context), stringResponseListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * Delete major change request.
     *
     * @param stdId            the student id
     * @param deviceToken      the device token
     * @param funTypeId        fun type id
     * @param requestId        request id
     * @param responseListener the response listener
     */
    public void deleteMajorChangeRequest(String stdId, String deviceToken, String funTypeId, String requestId, final ApiHandlerListener<String> responseListener) {
        // Passes the reply text straight through to onSuccess.
        com.android.volley.Response.Listener<String> stringResponseListener = new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String responseData) {
                try {
                    responseListener.onSuccess(responseData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        com.android.volley.Response.ErrorListener errorListener = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(error.getMessage(), mContext)));
            }
        };
        // requestId comes last, after funTypeId, so the same funTypeId used to list requests goes
        // with the id of the one being deleted.
        StringAuthRequest authRequest = new StringAuthRequest(ApiPaths.deleteMajorChangeRequest(stdId, deviceToken, funTypeId, requestId), stringResponseListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * Get max choices.
     *
     * @param responseListener the response listener
     */
    public void getMaxChoices(final ApiHandlerListener<String> responseListener) {
        // Passes the reply text straight through. This call takes no student data at all.
        com.android.volley.Response.Listener<String> stringResponseListener = new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String responseData) {
                try {
                    responseListener.onSuccess(responseData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        com.android.volley.Response.ErrorListener errorListener = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(error.getMessage(), mContext)));
            }
        };
        // ApiPaths.getMaxChoices takes no arguments, so every call asks for the same URL.
        StringAuthRequest authRequest = new StringAuthRequest(ApiPaths.getMaxChoices(), stringResponseListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * Send trans sms.
     *
     * @param stdId            the student id
     * @param deviceToken      the device token
     * @param responseListener the response listener
     */
    public void sendTransSms(String stdId, String deviceToken, final ApiHandlerListener<String> responseListener) {
        // Passes the reply text straight through to onSuccess.
        com.android.volley.Response.Listener<String> stringResponseListener = new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String responseData) {
                try {
                    responseListener.onSuccess(responseData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        com.android.volley.Response.ErrorListener errorListener = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(error.getMessage(), mContext)));
            }
        };
        // Built from stdId and deviceToken only.
        StringAuthRequest authRequest = new StringAuthRequest(ApiPaths.sendTransSms(stdId, deviceToken), stringResponseListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * Period is valid.
     *
     * @param date             the date
     * @param responseListener the response listener
     */
    public void isPeriodValid(String date, final ApiHandlerListener<String> responseListener) {
        // Passes the reply text straight through. Only a date is sent, with no student id or
        // token.
        com.android.volley.Response.Listener<String> stringResponseListener = new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String responseData) {
                try {
                    responseListener.onSuccess(responseData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        com.android.volley.Response.ErrorListener errorListener = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(error.getMessage(), mContext)));
            }
        };
        // The date is forwarded exactly as the caller formatted it.
        StringAuthRequest authRequest = new StringAuthRequest(ApiPaths.isPeriodValid(date), stringResponseListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * Execution date valid.
     *
     * @param date             the date
     * @param responseListener the response listener
     */
    public void executionDateValid(String date, final ApiHandlerListener<String> responseListener) {
        // Passes the reply text straight through. Like isPeriodValid, it sends only a date.
        com.android.volley.Response.Listener<String> stringResponseListener = new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String responseData) {
                try {
                    responseListener.onSuccess(responseData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        com.android.volley.Response.ErrorListener errorListener = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(error.getMessage(), mContext)));
            }
        };
        // The date is forwarded unchanged to ApiPaths.executionDateValid.
        StringAuthRequest authRequest = new StringAuthRequest(ApiPaths.executionDateValid(date), stringResponseListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * Check entered request is before.
     *
     * @param stdId            the student id
     * @param responseListener the response listener
     */
    public void checkEnteredRequestBefore(String stdId, final ApiHandlerListener<String> responseListener) {
        // Passes the reply text straight through. Only stdId is sent; no device token is passed to
        // this URL.
        com.android.volley.Response.Listener<String> stringResponseListener = new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String responseData) {
                try {
                    responseListener.onSuccess(responseData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        com.android.volley.Response.ErrorListener errorListener = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(error.getMessage(), mContext)));
            }
        };
        // ApiPaths.checkEnteredRequestBefore receives only the student id.
        StringAuthRequest authRequest = new StringAuthRequest(ApiPaths.checkEnteredRequestBefore(stdId), stringResponseListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * Add atm request.
     *
     * @param stdId            the student id
     * @param deviceToken      the device token
     * @param date             the date
     * @param responseListener the response listener
     */
    public void addATMRequest(String stdId, String deviceToken, String date, final ApiHandlerListener<String> responseListener) {
        // Passes the reply text straight through to onSuccess.
        com.android.volley.Response.Listener<String> stringResponseListener = new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String responseData) {
                try {
                    responseListener.onSuccess(responseData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        com.android.volley.Response.ErrorListener errorListener = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(error.getMessage(), mContext)));
            }
        };
        // date is passed third, after stdId and deviceToken, with no change.
        StringAuthRequest authRequest = new StringAuthRequest(ApiPaths.addATMRequest(stdId, deviceToken, date), stringResponseListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * Delete atm request.
     *
     * @param stdId            the student id
     * @param deviceToken      the device token
     * @param responseListener the response listener
     */
    public void deleteATMRequest(String stdId, String deviceToken, final ApiHandlerListener<String> responseListener) {
        // Passes the reply text straight through. The delete takes no date, unlike addATMRequest.
        com.android.volley.Response.Listener<String> stringResponseListener = new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String responseData) {
                try {
                    responseListener.onSuccess(responseData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        com.android.volley.Response.ErrorListener errorListener = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(error.getMessage(), mContext)));
            }
        };
        // Built from stdId and deviceToken only.
        StringAuthRequest authRequest = new StringAuthRequest(ApiPaths.deleteATMRequest(stdId, deviceToken), stringResponseListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * Check over allow request.
     *
     * @param stdId            the student id
     * @param deviceToken      the device token
     * @param noOfAllowedHours no of allowed hours
     * @param date             the date
     * @param responseListener the response listener
     */
    public void checkOverAllowRequest(String stdId, String deviceToken, String noOfAllowedHours, String date, final ApiHandlerListener<String> responseListener) {
        // Passes the reply text straight through to onSuccess.
        com.android.volley.Response.Listener<String> stringResponseListener = new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String responseData) {
                try {
                    responseListener.onSuccess(responseData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        com.android.volley.Response.ErrorListener errorListener = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(error.getMessage(), mContext)));
            }
        };
        // noOfAllowedHours and date follow stdId and deviceToken in that order, both as strings
        // given by the caller.
        StringAuthRequest authRequest = new StringAuthRequest(ApiPaths.checkOverAllowRequest(stdId, deviceToken, noOfAllowedHours, date), stringResponseListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * Insert petition.
     *
     * @param stdId            the student id
     * @param deviceToken      the device token
     * @param petitionName     the petition name
     * @param explanation      the explanation
     * @param responseListener the response listener
     */
    public void insertPetition(String stdId, String deviceToken, String petitionName, String explanation, final ApiHandlerListener<String> responseListener) {
        // Passes the reply text straight through. A failing caller handler is only printed.
        com.android.volley.Response.Listener<String> stringResponseListener = new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String responseData) {
                try {
                    responseListener.onSuccess(responseData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        com.android.volley.Response.ErrorListener errorListener = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(error.getMessage(), mContext)));
            }
        };

        // Any exception raised while building the URL or queuing the request is printed here and
        // not thrown to the caller.
        try {
            // petitionName and explanation go to ApiPaths without encoding in this method, unlike
            // typeName in insertLoanAids.
            StringAuthRequest authRequest = new StringAuthRequest(ApiPaths.insertPetition(stdId, deviceToken, petitionName, explanation), stringResponseListener, errorListener);
            NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
        }catch (Exception err){
            err.printStackTrace();
        }
    }

    /**
     * Entered petition table.
     *
     * @param stdId            the student id
     * @param deviceToken      the device token
     * @param date             the date
     * @param responseListener the response listener
     */
    public void showEnteredPetitionTable(String stdId, String deviceToken, String date, final ApiHandlerListener<List<PetetionTableEntity>> responseListener) {
        // Converts the array into PetetionTableEntity objects, one for each element, after logging
        // the raw reply.
        com.android.volley.Response.Listener<JSONArray> stringResponseListener = new com.android.volley.Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray responseData) {
                Log.i("RESPONSE", responseData.toString());

                try {
                    List<PetetionTableEntity> requestsEntities = new ArrayList<>();

                    for (int i = 0; i < responseData.length(); i++) {
                        // A non-object element stops the loop with JSONException. The caller then
                        // gets onFail and no list.
                        requestsEntities.add(new PetetionTableEntity().getProperties(responseData.getJSONObject(i)));
                    }
                    responseListener.onSuccess(requestsEntities);
                } catch (JSONException e) {
                    responseListener.onFail(e);
                    e.printStackTrace();
                }
            }
        };

        com.android.volley.Response.ErrorListener errorListener = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(error.getMessage(), mContext)));
            }
        };
        // date follows stdId and deviceToken in the URL arguments.
        JsonArrayAuthRequest authRequest = new JsonArrayAuthRequest(ApiPaths.showEnteredPetitionTable(stdId, deviceToken, date), stringResponseListener, errorListener);
        NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
    }

    /**
     * Delete entered petition.
     *
     * @param stdId            the student id
     * @param deviceToken      the device token
     * @param date             the date
     * @param petitionName     the petition name
     * @param responseListener the response listener
     */
    public void deleteEnteredPetition(String stdId, String deviceToken, String date, String petitionName, final ApiHandlerListener<String> responseListener) {
        // Passes the reply text straight through to onSuccess.
        com.android.volley.Response.Listener<String> stringResponseListener = new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String responseData) {
                try {
                    responseListener.onSuccess(responseData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        com.android.volley.Response.ErrorListener errorListener = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(error.getMessage(), mContext)));
            }
        };

        // As in insertPetition, any exception raised while building or queuing the request is
        // printed here and not passed to the caller.
        try {
            // The pair of date and petitionName follows stdId and deviceToken, both forwarded
            // without encoding here.
            StringAuthRequest authRequest = new StringAuthRequest(ApiPaths.deleteEnteredPetition(stdId, deviceToken, date, petitionName), stringResponseListener, errorListener);
            NetworkSingleton.getInstance(mContext).getQueue().add(authRequest);
        }catch (Exception err){
            err.printStackTrace();
        }
    }

}
