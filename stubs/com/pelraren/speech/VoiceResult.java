// Stand-in for the speech-recognition SDK wrapper's result holder (not in the sources): the text
// candidates of one recognition and the raw reply.
package com.pelraren.speech;

public class VoiceResult {
    public String[] resultsRecognition;
    public String origalJson;
}
