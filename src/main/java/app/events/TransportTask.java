/*
 * Runs one of several jobs, with type deciding what payload holds and which branch runs. call()
 * works on the event database. Type 5 builds client metrics from dropped-event counts, and type 6
 * runs a cleanup with a retention cutoff. Type 7 clears the dropped counts and stamps the metrics
 * upload time, and any other type reschedules each transport context that still has stored events.
 * send() posts a gzipped JSON log request and turns the reply into a status, redirect target and
 * wait time, while refreshMenu() does the consent follow-up for the main or settings screen.
 */
package app.events;

import api.LogRequest;
import api.LogResponse;

import backend.HttpResponse;
import backend.TransportBackend;

import common.Holder;

import consent.ConsentInfo;

import encoders.EncoderHolder;

import encoding.EncodingException;

import json.JsonConfig;
import json.JsonEncoderContext;

import metrics.ClientMetrics;

import model.MetricsBuilder;

import persistence.CleanupOperation;
import persistence.EventStore;

import priority.PriorityMapping;

import query.RowCallback;

import scheduling.MetricsUploader;
import scheduling.StartupRescheduler;

import sync.Work;

import transport.TransportContext;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.Log;

import com.syrerio.nokialockscreenpro.MainActivity;
import com.syrerio.nokialockscreenpro.Ui.SettingActivity;
import com.google.android.gms.internal.play_billing.s0_2;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class TransportTask implements Work {
   public final int type;
   public final Object payload;

   /**
    * The type fixes how payload is cast: EventStore for 5 and 6, MetricsUploader for 7, and
    * StartupRescheduler for other call() types. It is a TransportBackend for send(). For
    * refreshMenu() it is MainActivity when type is 1 and SettingActivity otherwise.
    */
   public TransportTask(int type, Object payload) {
      this.type = type;
      this.payload = payload;
   }

   @Override
   public Object call() {
      switch (this.type) {
         case 5:
            EventStore store = (EventStore)this.payload;
            // The builder starts empty with a blank namespace. RowCallback gets the store, the
            // counts map and this builder, and its result from the rows is what this branch
            // returns.
            MetricsBuilder metricsBuilder = new MetricsBuilder(0);
            metricsBuilder.timeWindow = null;
            metricsBuilder.sources = new ArrayList<>();
            metricsBuilder.globalMetrics = null;
            metricsBuilder.namespace = "";
            HashMap droppedCounts = new HashMap<>();
            SQLiteDatabase database = store.getDatabase();
            // endTransaction in the finally block always closes the transaction. It is marked
            // successful only when the query and callback finish without throwing.
            database.beginTransaction();

            ClientMetrics metrics;
            try {
               metrics = (ClientMetrics)EventStore.tryWithCursor(
                  database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]),
                  new RowCallback(store, droppedCounts, metricsBuilder, 3)
               );
               database.setTransactionSuccessful();
            } finally {
               database.endTransaction();
            }

            return metrics;
         case 6:
            EventStore cleanupStore = (EventStore)this.payload;
            // Example: with the clock at 1,000,000 ms and a retention of 100,000 ms, the cutoff is
            // 900,000 ms.
            long cutoff = cleanupStore.clock.getTime() - cleanupStore.config.retentionMillis;
            // inTransaction runs the cleanup operation with that cutoff, and its result is
            // returned as an Integer.
            return (Integer)cleanupStore.inTransaction(new CleanupOperation(cleanupStore, cutoff));
         case 7:
            MetricsUploader uploader = (MetricsUploader)this.payload;
            EventStore uploadStore = (EventStore)uploader.store;
            SQLiteDatabase uploadDb = uploadStore.getDatabase();
            uploadDb.beginTransaction();

            try {
               // The delete and the timestamp update share one transaction. An exception skips
               // setTransactionSuccessful, so endTransaction rolls both back together.
               uploadDb.compileStatement("DELETE FROM log_event_dropped").execute();
               // The clock value is a long, so concatenation puts a plain numeric literal into the
               // SQL.
               uploadDb.compileStatement(
                     "UPDATE global_log_event_state SET last_metrics_upload_ms=" + uploadStore.clock.getTime()
                  )
                  .execute();
               uploadDb.setTransactionSuccessful();
            } finally {
               uploadDb.endTransaction();
            }

            return null;
         default:
            StartupRescheduler rescheduler = (StartupRescheduler)this.payload;
            SQLiteDatabase contextDb = ((EventStore)rescheduler.store).getDatabase();
            contextDb.beginTransaction();

            ArrayList<TransportContext> contexts;
            try {
               // The join with events keeps only contexts that have at least one stored event.
               // DISTINCT removes the repeats the join yields for each event of the same context.
               Cursor cursor = contextDb.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);

               try {
                  contexts = new ArrayList<>();

                  while (cursor.moveToNext()) {
                     Holder contextBuilder = TransportContext.builder();
                     contextBuilder.setBackendName(cursor.getString(1));
                     // Column 2 stores the priority as an int, which PriorityMapping turns back
                     // into the priority value.
                     contextBuilder.extra = PriorityMapping.fromInt(cursor.getInt(2));
                     String extras = cursor.getString(3);
                     // Extras are stored as Base64 text. A null column gives null data instead of
                     // a decode attempt.
                     contextBuilder.data = (extras == null ? null : Base64.decode(extras, Base64.DEFAULT));
                     contexts.add(contextBuilder.build());
                  }
               } finally {
                  // The cursor is closed before the transaction ends, even if building a context
                  // throws.
                  cursor.close();
               }

               contextDb.setTransactionSuccessful();
            } finally {
               contextDb.endTransaction();
            }

            // Scheduling starts only after the transaction has ended and the rows are copied into
            // the list, so no database transaction is open while contexts are scheduled.
            for (TransportContext context : contexts) {
               rescheduler.scheduler.schedule(context, 1, false);
            }

            return null;
      }
   }

   /**
    * The request holds the URL in target, an optional API key in extra and the LogRequest body in
    * data. Connection and encoding failures come back as responses, but a failure while reading
    * the status still throws.
    */
   public HttpResponse send(Holder request) throws IOException {
      TransportBackend backend = (TransportBackend)this.payload;
      URL url = (URL)request.target;
      String tag = "TRuntime."
         + "CctTransportBackend";
      if (Log.isLoggable(tag, Log.INFO)) {
         Log.i(tag, String.format("Making request to: %s", url));
      }

      // The connect timeout is fixed at 30 s, while the read timeout comes from the backend.
      // Redirects are not followed automatically; they are handled below.
      HttpURLConnection connection = (HttpURLConnection)url.openConnection();
      connection.setConnectTimeout(30000);
      connection.setReadTimeout(backend.readTimeout);
      connection.setDoOutput(true);
      connection.setInstanceFollowRedirects(false);
      connection.setRequestMethod("POST");
      connection.setRequestProperty("User-Agent", "datatransport/3.1.8 android/");
      // The body is compressed by the GZIPOutputStream below, matching this header.
      // Accept-Encoding lets the server gzip its reply as well.
      connection.setRequestProperty("Content-Encoding", "gzip");
      connection.setRequestProperty("Content-Type", "application/json");
      connection.setRequestProperty("Accept-Encoding", "gzip");
      String apiKey = (String)request.extra;
      if (apiKey != null) {
         connection.setRequestProperty("X-Goog-Api-Key", apiKey);
      }

      // Closing both streams at the end of the block writes the gzip trailer before the response
      // code is requested.
      try (
         OutputStream outputStream = connection.getOutputStream();
         OutputStream gzipStream = new GZIPOutputStream(outputStream)
      ) {
         EncoderHolder encoder = backend.encoder;
         LogRequest body = (LogRequest)request.data;
         BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(gzipStream));
         JsonConfig config = (JsonConfig)encoder.config;
         JsonEncoderContext context = new JsonEncoderContext(writer, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNulls);
         context.add(body);
         context.finish();
         // The writer wraps the gzip stream but is not itself a resource. Flushing it moves the
         // buffered JSON into the gzip stream before that stream is closed.
         context.writer.flush();
      } catch (ConnectException | UnknownHostException e) {
         s0_2.logError(
            "CctTransportBackend",
            "Couldn't open connection, returning with 500",
            e
         );
         return new HttpResponse(500, null, 0L);
      } catch (EncodingException | IOException e) {
         s0_2.logError(
            "CctTransportBackend",
            "Couldn't encode request, returning with 400",
            e
         );
         return new HttpResponse(400, null, 0L);
      }

      int responseCode = connection.getResponseCode();
      Integer code = responseCode;
      String statusTag = "TRuntime."
         + "CctTransportBackend";
      if (Log.isLoggable(statusTag, Log.INFO)) {
         Log.i(statusTag, String.format("Status Code: %d", code));
      }

      s0_2.logDebug(
         "CctTransportBackend",
         "Content-Type: %s",
         connection.getHeaderField("Content-Type")
      );
      s0_2.logDebug(
         "CctTransportBackend",
         "Content-Encoding: %s",
         connection.getHeaderField("Content-Encoding")
      );
      // Example: a 302 returns code 302 with the Location URL and zero wait, while a 404 falls to
      // the default branch with no URL and zero wait.
      switch (responseCode) {
         case 301:
         case 302:
         case 307:
            String location = connection.getHeaderField("Location");
            return new HttpResponse(responseCode, new URL(location), 0L);
         case 200:
            try (
               InputStream inputStream = connection.getInputStream();
               InputStream responseStream = "gzip".equals(connection.getHeaderField("Content-Encoding"))
                  ? new GZIPInputStream(inputStream)
                  : inputStream
            ) {
               // Only a 200 carries a wait time, parsed from the response body. Every other path
               // returns 0.
               long waitMillis = LogResponse.parse(new BufferedReader(new InputStreamReader(responseStream))).waitMillis;
               return new HttpResponse(responseCode, null, waitMillis);
            }
         default:
            return new HttpResponse(responseCode, null, 0L);
      }
   }

   /**
    * TaskWrapper calls this after a consent form error. Ads load only when consent allows them,
    * and the options menu is rebuilt when privacy options are required.
    */
   public void refreshMenu() {
      switch (this.type) {
         // Type 1 means the payload is MainActivity, and any other type is read as
         // SettingActivity.
         case 1:
            MainActivity mainActivity = (MainActivity)this.payload;
            if (((ConsentInfo)mainActivity.consentManager.delegate).canRequestAds()) {
               mainActivity.initAds();
            }

            // invalidateOptionsMenu makes the system rebuild the options menu, so it reflects the
            // privacy-options requirement.
            if (mainActivity.consentManager.isPrivacyOptionsRequired()) {
               mainActivity.invalidateOptionsMenu();
            }
            break;
         default:
            SettingActivity settingActivity = (SettingActivity)this.payload;
            if (((ConsentInfo)settingActivity.mConsentManager.delegate).canRequestAds()) {
               settingActivity.loadAd();
            }

            if (settingActivity.mConsentManager.isPrivacyOptionsRequired()) {
               settingActivity.invalidateOptionsMenu();
            }
      }
   }


}
