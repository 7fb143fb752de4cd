/*
 * Declares an empty class with no fields, methods or superclass.
 */
package calvorio.hcmute.toeicexams2020.Noitification;

public class MyFirebaseMessagingService{
}
