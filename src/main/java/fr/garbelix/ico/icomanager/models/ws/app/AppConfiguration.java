package fr.garbelix.ico.icomanager.models.ws.app;

/**
 * The app configuration that the web service answers.
 */
public class AppConfiguration {
}
