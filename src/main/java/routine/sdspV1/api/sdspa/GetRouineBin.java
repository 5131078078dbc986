/*
 * Declares a get method that takes a routine description and a target type, and compares the
 * target with one targetType value.
 */
package routine.sdspV1.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.targetType;

public class GetRouineBin {

    public void get(AcmlBase routine, targetType target){
        if (target== targetType.CARACAL){
        }
    }
}
