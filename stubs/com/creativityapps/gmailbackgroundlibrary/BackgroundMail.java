/*
 * Replacement for the background Gmail library, which is not served here. It really sends the
 * mail, through JavaMail, to the SMTP server that JavaMail's own settings mail.smtp.host and
 * mail.smtp.port name as Java system properties (by default Gmail's, smtp.gmail.com:587).
 */
package com.creativityapps.gmailbackgroundlibrary;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Properties;

import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

public class BackgroundMail {

    public interface OnSuccessCallback {
        void onSuccess();
    }

    public interface OnFailCallback {
        void onFail();
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static class Builder {
        private String username;
        private String password;
        private String mailto;
        private String type;
        private String subject;
        private String body;
        private OnSuccessCallback onSuccessCallback;
        private OnFailCallback onFailCallback;

        public Builder withUsername(String username) {
            this.username = username;
            return this;
        }

        public Builder withPassword(String password) {
            this.password = password;
            return this;
        }

        public Builder withMailto(String mailto) {
            this.mailto = mailto;
            return this;
        }

        public Builder withType(String type) {
            this.type = type;
            return this;
        }

        public Builder withSubject(String subject) {
            this.subject = subject;
            return this;
        }

        public Builder withBody(String body) {
            this.body = body;
            return this;
        }

        public Builder withOnSuccessCallback(OnSuccessCallback onSuccessCallback) {
            this.onSuccessCallback = onSuccessCallback;
            return this;
        }

        public Builder withOnFailCallback(OnFailCallback onFailCallback) {
            this.onFailCallback = onFailCallback;
            return this;
        }

        /**
         * Sends on a background thread and calls back on the main thread.
         */
        public void send() {
            final Handler mainHandler = new Handler(Looper.getMainLooper());
            new Thread(new Runnable() {
                @Override
                public void run() {
                    boolean sent;
                    try {
                        Transport.send(createMessage());
                        sent = true;
                    } catch (MessagingException e) {
                        e.printStackTrace();
                        sent = false;
                    }
                    final boolean success = sent;
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (success && onSuccessCallback != null) {
                                onSuccessCallback.onSuccess();
                            } else if (!success && onFailCallback != null) {
                                onFailCallback.onFail();
                            }
                        }
                    });
                }
            }).start();
        }

        private Message createMessage() throws MessagingException {
            Properties properties = new Properties();
            // Host and port come from system properties in this stub, with Gmail's server as the
            // fallback, so tests can send to a local server; the real library sends only through
            // Gmail.
            properties.put("mail.smtp.host", System.getProperty("mail.smtp.host", "smtp.gmail.com"));
            properties.put("mail.smtp.port", System.getProperty("mail.smtp.port", "587"));
            properties.put("mail.smtp.auth", "true");
            properties.put("mail.smtp.starttls.enable", "true");
            Session session = Session.getInstance(properties, new Authenticator() {
                @Override
                protected PasswordAuthentication getPasswordAuthentication() {
                    return new PasswordAuthentication(username, password);
                }
            });
            MimeMessage message = new MimeMessage(session);
            message.setFrom(new InternetAddress(username));
            message.setRecipients(Message.RecipientType.TO, InternetAddress.parse(mailto));
            message.setSubject(subject);
            message.setContent(body, type);
            return message;
        }
    }
}
