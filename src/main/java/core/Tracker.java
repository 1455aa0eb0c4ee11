package core;

/** The payment screen creates one per page client; it records nothing. */
public class Tracker {
}
